/*
 * Binds an XML element whose text is a string and which carries a required boolean "deprecated"
 * attribute, exposing both through plain getters and setters. Equality, hashing and printing are
 * each split into a builder-taking overload, which feeds value and then deprecated into a
 * jaxb2-commons builder, and a no-argument overload that creates a fresh JAXB builder and runs it.
 * Subclasses extend the builder overloads by calling super first and then adding their own fields,
 * so every level shares one builder per call.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <P/>
 * Java class for DeprecatedStringType complex type.
 * <P/>
 * <P/>
 * The following schema fragment specifies the expected content contained within this class.
 * <P/>
 * 
 * <PRE>
 * &lt;complexType name="DeprecatedStringType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.cablelabs.com/namespaces/metadata/xsd/core/1>string255">
 *       &lt;attribute name="deprecated" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </PRE>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeprecatedStringType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = { "value" })
@XmlSeeAlso({
// Listing these subclasses lets a JAXB context built from this class also know them, so they can
// be bound as this type.
AssetNameType.class, DescriptionType.class, ProductType.class, ProviderType.class
})
@SuppressWarnings("all")
public class DeprecatedStringType implements Equals, HashCode, ToString
{

    // Holds the element's character content rather than a child element or attribute.
    @XmlValue
    protected String value;
    // Being a primitive, it is never null; a newly constructed instance reads false until
    // setDeprecated is called.
    @XmlAttribute(name = "deprecated", required = true)
    protected boolean deprecated;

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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the deprecated property.
     * 
     */
    public boolean isDeprecated()
    {
        return deprecated;
    }

    /**
     * Sets the value of the deprecated property.
     * 
     */
    public void setDeprecated(boolean value)
    {
        this.deprecated = value;
    }

    // Feeds the same two properties that equals compares, so instances that compare equal produce
    // the same hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theValue;
            theValue = this.getValue();
            hashCodeBuilder.append(theValue);
        }
        {
            boolean theDeprecated;
            theDeprecated = this.isDeprecated();
            hashCodeBuilder.append(theDeprecated);
        }
    }

    // Dynamic dispatch runs the most-derived builder overload, so a subclass's extra fields are
    // included without overriding this method.
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            String theValue;
            theValue = this.getValue();
            toStringBuilder.append("value", theValue);
        }
        {
            boolean theDeprecated;
            theDeprecated = this.isDeprecated();
            toStringBuilder.append("deprecated", theDeprecated);
        }
    }

    public String toString()
    {
        // The builder is given this object, so the printed output is labelled with the runtime
        // class.
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-matching type marks the builder unequal and stops, while the same reference leaves it
    // untouched and therefore equal. Otherwise value and deprecated are appended in turn. For
    // example, ("A", true) against ("A", false) matches on value but fails on deprecated, so
    // isEquals() later returns false.
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // The instanceof test also rejects null, and a subclass instance passes it, so for that
        // case only the two fields decide the result.
        if (!(object instanceof DeprecatedStringType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final DeprecatedStringType that = ((DeprecatedStringType) object);
        {
            String lhsValue;
            lhsValue = this.getValue();
            String rhsValue;
            rhsValue = that.getValue();
            equalsBuilder.append(lhsValue, rhsValue);
        }
        {
            boolean lhsDeprecated;
            lhsDeprecated = this.isDeprecated();
            boolean rhsDeprecated;
            rhsDeprecated = that.isDeprecated();
            equalsBuilder.append(lhsDeprecated, rhsDeprecated);
        }
    }

    // Repeats the type and identity checks so that those cases return without allocating a
    // builder.
    public boolean equals(Object object)
    {
        if (!(object instanceof DeprecatedStringType)) {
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
