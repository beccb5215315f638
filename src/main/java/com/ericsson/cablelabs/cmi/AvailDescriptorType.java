/*
 * Wraps the single optional providerAvailId attribute of the CableLabs signaling namespace, and
 * bases hashing, equality and text output on that value alone. The builder-style hashCode,
 * toString and equals append the field, and the no-argument versions create a JAXB builder and
 * call them.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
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
 * One avail descriptor of a splice insert: the provider's id of the avail. An unsigned 32-bit
 * value, so it is held in a Long; null leaves the attribute out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
public class AvailDescriptorType
    implements Equals, HashCode, ToString
{

    /**
     * An unqualified attribute. For example, 3000000000 is a valid unsignedInt but is above
     * Integer.MAX_VALUE (2147483647). The range 0 to 4294967295 comes from the schema type; the
     * setter does not check it.
     */
    @XmlAttribute(name = "providerAvailId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long providerAvailId;

    public Long getProviderAvailId() {
        return providerAvailId;
    }

    public void setProviderAvailId(Long value) {
        this.providerAvailId = value;
    }

    /**
     * Uses the same single field as equals, so two descriptors with equal ids always hash alike.
     */
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getProviderAvailId());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        toStringBuilder.append("providerAvailId", this.getProviderAvailId());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     * A null or foreign object fails the instanceof test and marks the builder unequal.
     */
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AvailDescriptorType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // Compared with equals, not ==, so two separate Long objects holding 42 match; two
        // descriptors whose ids are both null also match.
        equalsBuilder.append(this.getProviderAvailId(), ((AvailDescriptorType) object).getProviderAvailId());
    }

    /**
     * Returns early for null, a foreign type or the same object, so a JAXBEqualsBuilder is made
     * only for a real comparison.
     */
    public boolean equals(Object object) {
        if (!(object instanceof AvailDescriptorType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
