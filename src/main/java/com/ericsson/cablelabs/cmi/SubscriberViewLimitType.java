/*
 * Binds SubscriberViewLimitType to Java for JAXB: a date-time range from DateTimeRangeType plus a
 * required maximum view count carried as an XML attribute. The hash, string and equals overloads
 * take a shared builder, let the parent append its own fields first, and then add maximumViews.
 * The no-argument forms create a JAXB builder and delegate to them.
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
 * <p>
 * Java class for SubscriberViewLimitType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="SubscriberViewLimitType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/terms/1}DateTimeRangeType">
 *       &lt;attribute name="maximumViews" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberViewLimitType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
public class SubscriberViewLimitType extends DateTimeRangeType implements Equals, HashCode, ToString {

    /**
     * A primitive long holds the full unsignedInt range up to 4294967295 and can never be null.
     * The attribute is therefore always written on marshalling, and it reads 0 on a new object
     * until set.
     */
    @XmlAttribute(name = "maximumViews", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long maximumViews;

    /**
     * Gets the value of the maximumViews property.
     *
     */
    public long getMaximumViews() {
        return maximumViews;
    }

    /**
     * Sets the value of the maximumViews property.
     *
     */
    public void setMaximumViews(long value) {
        this.maximumViews = value;
    }

    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Parent fields go in first, then the view count. Equals compares the same fields, which
        // keeps equal objects hashing alike.
        super.hashCode(hashCodeBuilder);
        {
            long theMaximumViews;
            theMaximumViews = this.getMaximumViews();
            // A long is folded to an int as the value XOR its upper 32 bits. A limit of 5
            // therefore adds 5 after the running total is multiplied by the builder's constant.
            hashCodeBuilder.append(theMaximumViews);
        }
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        {
            long theMaximumViews;
            theMaximumViews = this.getMaximumViews();
            toStringBuilder.append("maximumViews", theMaximumViews);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // This test runs before the identity check, so a null or unrelated object marks the shared
        // builder unequal. Subclass instances pass it.
        if (!(object instanceof SubscriberViewLimitType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // This runs only after both early returns. A mismatch found by the parent keeps the
        // builder unequal regardless of the view counts.
        super.equals(object, equalsBuilder);
        final SubscriberViewLimitType that = ((SubscriberViewLimitType) object);
        {
            long lhsMaximumViews;
            lhsMaximumViews = this.getMaximumViews();
            long rhsMaximumViews;
            rhsMaximumViews = that.getMaximumViews();
            equalsBuilder.append(lhsMaximumViews, rhsMaximumViews);
        }
    }

    @Override
    public boolean equals(Object object) {
        // The same guards as the builder overload are repeated so that mismatched types and
        // self-comparison return without allocating a builder.
        if (!(object instanceof SubscriberViewLimitType)) {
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
