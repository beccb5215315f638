/*
 * Binds a thumbnail image element to Java through JAXB as a StillImageAssetType that adds no
 * fields of its own. Its hashCode, toString and equals therefore forward to the
 * StillImageAssetType versions and differ from them only in requiring the other object in equals
 * to be a ThumbnailType.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
@XmlType(name="ThumbnailType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class ThumbnailType extends StillImageAssetType
  implements Equals, HashCode, ToString
{
  public void hashCode(HashCodeBuilder hashCodeBuilder)
  {
    super.hashCode(hashCodeBuilder);
  }

  public int hashCode()
  {
    HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
    hashCode(hashCodeBuilder);
    return hashCodeBuilder.toHashCode();
  }

  public void toString(ToStringBuilder toStringBuilder) {
    super.toString(toStringBuilder);
  }

  public String toString()
  {
    // The builder is given this object, and the inherited fields are appended to it through the
    // super call in the overload.
    ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
    toString(toStringBuilder);
    return toStringBuilder.toString();
  }

  /**
   * A StillImageAssetType that is not a ThumbnailType fails the instanceof test and marks the
   * builder unequal, even when every inherited field matches.
   */
  public void equals(Object object, EqualsBuilder equalsBuilder)
  {
    if (!(object instanceof ThumbnailType)) {
      equalsBuilder.appendSuper(false);
      return;
    }
    if (this == object) {
      return;
    }
    super.equals(object, equalsBuilder);
    ThumbnailType that = (ThumbnailType)object;
  }

  /**
   * Null and non-ThumbnailType arguments give false before any builder is made; the same instance
   * gives true.
   */
  public boolean equals(Object object)
  {
    if (!(object instanceof ThumbnailType)) {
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
