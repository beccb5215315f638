/*
 * Binds the AssetRefType schema type of the CableLabs core metadata namespace and adds no fields
 * of its own. Hashing, string rendering and equality each create a jaxb2-commons builder and pass
 * it to the AssetRefBaseType version of the same method, so the values used are whatever that base
 * class appends.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
@XmlType(name = "AssetRefType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
@XmlSeeAlso({
    // Makes EffectiveAssetRefType known to JAXB, so that subtype can be bound wherever this type
    // appears.
    EffectiveAssetRefType.class
})
public class AssetRefType
    extends AssetRefBaseType
    implements Equals, HashCode, ToString
{


    // Appends nothing beyond the base class, so two instances with equal inherited state produce
    // the same hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-AssetRefType argument sets the builder to false, while the same instance returns early
    // and leaves the builder's result at true.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AssetRefType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        super.equals(object, equalsBuilder);
        final AssetRefType that = ((AssetRefType) object);
    }

    // The type and identity checks settle those cases before any builder is created.
    public boolean equals(Object object) {
        if (!(object instanceof AssetRefType)) {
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
