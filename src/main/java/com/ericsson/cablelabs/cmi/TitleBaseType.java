/*
 * Binds the shared part of title metadata to Java through JAXB: localized titles, ratings,
 * audiences and advisories, each held as a list. JAXB writes the four lists in the propOrder
 * sequence after the inherited AssetType content, and XmlSeeAlso registers AdvertisementType and
 * TitleType with the binding wherever this type is known. Each list getter creates its list
 * lazily, and hashCode, toString and equals read through those getters, so they create any missing
 * list as a side effect.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
@XmlType(name="TitleBaseType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", propOrder={"localizableTitle", "rating", "audience", "advisory"})
@XmlSeeAlso({AdvertisementType.class, TitleType.class})
public class TitleBaseType extends AssetType
  implements Equals, HashCode, ToString
{

  // Marked required in the binding, yet nothing in this class checks that the list is non-empty;
  // an absent element leaves the field null until the getter runs.
  @XmlElement(name="LocalizableTitle", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required=true)
  protected List<LocalizableTitleType> localizableTitle;

  @XmlElement(name="Rating", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required=true)
  protected List<RatingType> rating;

  @XmlElement(name="Audience", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected List<String> audience;

  @XmlElement(name="Advisory", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected List<String> advisory;

  // Returns the field itself, so callers add titles to it directly; this class has no setter for
  // any of its lists.
  public List<LocalizableTitleType> getLocalizableTitle()
  {
    if (this.localizableTitle == null) {
      this.localizableTitle = new ArrayList();
    }
    return this.localizableTitle;
  }

  public List<RatingType> getRating()
  {
    if (this.rating == null) {
      this.rating = new ArrayList();
    }
    return this.rating;
  }

  public List<String> getAudience()
  {
    if (this.audience == null) {
      this.audience = new ArrayList();
    }
    return this.audience;
  }

  public List<String> getAdvisory()
  {
    if (this.advisory == null) {
      this.advisory = new ArrayList();
    }
    return this.advisory;
  }

  // Appends in the fixed order title, rating, audience, advisory after the inherited values;
  // reordering changes the hash numbers produced but not which objects are equal.
  public void hashCode(HashCodeBuilder hashCodeBuilder)
  {
    super.hashCode(hashCodeBuilder);
    hashCodeBuilder.append(getLocalizableTitle());
    hashCodeBuilder.append(getRating());
    hashCodeBuilder.append(getAudience());
    hashCodeBuilder.append(getAdvisory());
  }

  public int hashCode()
  {
    HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
    hashCode(hashCodeBuilder);
    return hashCodeBuilder.toHashCode();
  }

  public void toString(ToStringBuilder toStringBuilder) {
    super.toString(toStringBuilder);
    List theLocalizableTitle = getLocalizableTitle();
    toStringBuilder.append("localizableTitle", theLocalizableTitle);
    List theRating = getRating();
    toStringBuilder.append("rating", theRating);
    List theAudience = getAudience();
    toStringBuilder.append("audience", theAudience);
    List theAdvisory = getAdvisory();
    toStringBuilder.append("advisory", theAdvisory);
  }

  public String toString()
  {
    ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
    toString(toStringBuilder);
    return toStringBuilder.toString();
  }

  // A non-TitleBaseType argument marks the builder unequal; the same instance leaves it equal
  // without comparing fields.
  public void equals(Object object, EqualsBuilder equalsBuilder)
  {
    if (!(object instanceof TitleBaseType)) {
      equalsBuilder.appendSuper(false);
      return;
    }
    if (this == object) {
      return;
    }
    super.equals(object, equalsBuilder);
    TitleBaseType that = (TitleBaseType)object;
    // An object whose audience was never set and one whose audience list is empty compare equal,
    // since each getter turns null into an empty list before the comparison.
    equalsBuilder.append(getLocalizableTitle(), that.getLocalizableTitle());
    equalsBuilder.append(getRating(), that.getRating());
    equalsBuilder.append(getAudience(), that.getAudience());
    equalsBuilder.append(getAdvisory(), that.getAdvisory());
  }

  public boolean equals(Object object)
  {
    // Null and non-TitleBaseType arguments return false before a builder is created; the same
    // instance returns true.
    if (!(object instanceof TitleBaseType)) {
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
