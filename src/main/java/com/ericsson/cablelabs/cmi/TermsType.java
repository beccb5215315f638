/*
 * Binds a terms element of the XML metadata schema to Java through JAXB, extending AssetType with
 * one list that keeps each child element wrapped as a JAXBElement, so its element name stays next
 * to its value. JAXB fills the field directly, because field access is set, while other code reads
 * and edits it through getRest. The hashCode, toString and equals methods each run the AssetType
 * version on the same builder first and then add the list, so inherited state is always counted
 * before this class's own.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TermsType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", propOrder={"rest"})
public class TermsType extends AssetType
  implements Equals, HashCode, ToString
{
  // Element references gather any of the twelve named elements into one ordered list instead of
  // separate fields; which element an entry came from must be read from its JAXBElement name.
  @XmlElementRefs({@XmlElementRef(name="DistributorRoyaltyInfo", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="HomeVideoWindow", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="SubscriberViewLimit", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="BillingGracePeriod", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="Description", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="TrickModeRestriction", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="StudioRoyaltyInfo", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="IsResumeEnabled", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="UsagePeriod", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="ContractName", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="SuggestedPrice", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class), @XmlElementRef(name="TermsType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", type=JAXBElement.class)})
  protected List<JAXBElement<?>> rest;

  // Creates the list on first call and returns the field itself, so entries added to the result
  // become part of this object; there is no setter, so this is the way to add them.
  public List<JAXBElement<?>> getRest()
  {
    if (this.rest == null) {
      this.rest = new ArrayList();
    }
    return this.rest;
  }

  // Reads through getRest, which creates an empty list when none exists, so an object never
  // touched and one with an empty list give the same hash.
  public void hashCode(HashCodeBuilder hashCodeBuilder)
  {
    super.hashCode(hashCodeBuilder);
    hashCodeBuilder.append(getRest());
  }

  public int hashCode()
  {
    HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
    hashCode(hashCodeBuilder);
    return hashCodeBuilder.toHashCode();
  }

  public void toString(ToStringBuilder toStringBuilder) {
    super.toString(toStringBuilder);
    List theRest = getRest();
    toStringBuilder.append("rest", theRest);
  }

  public String toString()
  {
    ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
    toString(toStringBuilder);
    return toStringBuilder.toString();
  }

  // A non-TermsType argument, null included, marks the builder unequal through appendSuper(false);
  // the same instance returns with the builder untouched, so it stays equal without comparing
  // fields.
  public void equals(Object object, EqualsBuilder equalsBuilder)
  {
    if (!(object instanceof TermsType)) {
      equalsBuilder.appendSuper(false);
      return;
    }
    if (this == object) {
      return;
    }
    super.equals(object, equalsBuilder);
    TermsType that = (TermsType)object;
    equalsBuilder.append(getRest(), that.getRest());
  }

  // Null, other types and the same instance are answered here before a builder is made; otherwise
  // the two-argument overload decides.
  public boolean equals(Object object)
  {
    if (!(object instanceof TermsType)) {
      return false;
    }
    if (this == object) {
      return true;
    }
    EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
    equals(object, equalsBuilder);
    return equalsBuilder.isEquals();
  }
}
