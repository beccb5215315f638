/*
 * Represents a movie asset by subclassing AudioVideoAssetType without adding fields of its own, so
 * XML binding, hashing, equality and string output all rest on the inherited values. Each builder
 * method passes straight to the superclass, and the no-argument forms wrap those calls with new
 * JAXB builders.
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

/**
 * Bound under its own XML type name. With no fields declared here, its mapped content is only what
 * AudioVideoAssetType maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MovieType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class MovieType
    extends AudioVideoAssetType
    implements Equals, HashCode, ToString
{


    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
    }

    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
    }

    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // Only MovieType instances can be equal here, so a plain AudioVideoAssetType holding the
        // same values counts as unequal from this side.
        if (!(object instanceof MovieType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // With no fields of its own, equality rests entirely on the superclass comparison written
        // into the same builder.
        super.equals(object, equalsBuilder);
        final MovieType that = ((MovieType) object);
    }

    public boolean equals(Object object) {
        if (!(object instanceof MovieType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
