/*
 * Binds a rating element whose text content is the rating and whose ratingSystem attribute names
 * the scheme. It also supplies equals, hashCode and toString based on those two strings. JAXB
 * reads and writes the fields directly because access is by field. The three Object methods each
 * create a JAXB builder and delegate to the builder-taking overloads, which visit value and then
 * ratingSystem in the same order. Using the same fields for hashing, equality and printing is what
 * lets equal instances hash alike.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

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
 * 
 * <p>Java class for RatingType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatingType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "value"
})
public class RatingType implements Equals, HashCode, ToString
{

    // Mapped to the element's text content rather than to a child element; it is null until set or
    // unmarshalled.
    @XmlValue
    protected String value;
    // Optional XML attribute with no default, so it stays null when the attribute is absent.
    @XmlAttribute(name = "ratingSystem")
    protected String ratingSystem;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the ratingSystem property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRatingSystem()
    {
        return ratingSystem;
    }

    /**
     * Sets the value of the ratingSystem property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRatingSystem(String value)
    {
        this.ratingSystem = value;
    }

    // Feeds value and then ratingSystem into the caller's builder, passing nulls straight through.
    // Any change to this field list must be mirrored in equals so that equal objects keep equal
    // hashes.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theValue;
            theValue = this.getValue();
            hashCodeBuilder.append(theValue);
        }
        {
            String theRatingSystem;
            theRatingSystem = this.getRatingSystem();
            hashCodeBuilder.append(theRatingSystem);
        }
    }

    // Builds a fresh JAXB builder on each call, so the result follows the current field values. It
    // changes if a setter runs after the object was placed in a hashed collection.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            String theValue;
            theValue = this.getValue();
            toStringBuilder.append("value", theValue);
        }
        {
            String theRatingSystem;
            theRatingSystem = this.getRatingSystem();
            toStringBuilder.append("ratingSystem", theRatingSystem);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Records its verdict in the builder rather than returning it. A non-RatingType, including
    // null, forces the builder to false, while the same instance leaves it untouched.
    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        if (!(object instanceof RatingType))
        {
            equalsBuilder.appendSuper(false);
            return;
        }
        // The same instance needs no field comparison, so the builder keeps whatever result it
        // already holds.
        if (this == object)
        {
            return;
        }
        final RatingType that = ((RatingType) object);
        {
            String lhsValue;
            lhsValue = this.getValue();
            String rhsValue;
            rhsValue = that.getValue();
            // The builder compares the pair and handles nulls: two nulls match, and one null
            // against a value does not.
            equalsBuilder.append(lhsValue, rhsValue);
        }
        {
            String lhsRatingSystem;
            lhsRatingSystem = this.getRatingSystem();
            String rhsRatingSystem;
            rhsRatingSystem = that.getRatingSystem();
            equalsBuilder.append(lhsRatingSystem, rhsRatingSystem);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // instanceof is false for null, so equals(null) returns false here without creating a
        // builder; subclass instances pass this check.
        if (!(object instanceof RatingType))
        {
            return false;
        }
        if (this == object)
        {
            return true;
        }
        // The result is the conjunction of the per-field checks in the overload above. For
        // example, both with value "PG" but one ratingSystem null and the other set gives false.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
