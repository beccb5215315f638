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
 *         A string containing the ID in an alternate identifier system
 *       
 * 
 * <p>Java class for AlternateIdType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AlternateIdType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.cablelabs.com/namespaces/metadata/xsd/core/1>NonEmptyString">
 *       &lt;attribute name="identifierSystem" use="required" type="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}NonEmptyString" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlternateIdType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "value"
})
public class AlternateIdType
    implements Equals, HashCode, ToString
{

    // This is the element's text content. The schema calls for a NonEmptyString, but the setter
    // accepts an empty string or null.
    @XmlValue
    protected String value;
    // Required attribute naming the system the value belongs to. It is not checked for null or
    // emptiness here.
    @XmlAttribute(name = "identifierSystem", required = true)
    protected String identifierSystem;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the identifierSystem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifierSystem() {
        return identifierSystem;
    }

    /**
     * Sets the value of the identifierSystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifierSystem(String value) {
        this.identifierSystem = value;
    }

    // Both fields count. The same id under two identifier systems normally hashes differently.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            String theValue;
            theValue = this.getValue();
            hashCodeBuilder.append(theValue);
        }
        {
            String theIdentifierSystem;
            theIdentifierSystem = this.getIdentifierSystem();
            hashCodeBuilder.append(theIdentifierSystem);
        }
    }

    /**
     * Computes a hash code from the properties of this object.
     * 
     * @return A reasonably unique integer hashCode code.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            String theValue;
            theValue = this.getValue();
            toStringBuilder.append("value", theValue);
        }
        {
            String theIdentifierSystem;
            theIdentifierSystem = this.getIdentifierSystem();
            toStringBuilder.append("identifierSystem", theIdentifierSystem);
        }
    }

    /**
     * Create a String representation of this object. The result does not have to be guaranteed unique, but should be reasonably unique.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The value alone is not the identity. The same value under a different identifierSystem
    // compares unequal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AlternateIdType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final AlternateIdType that = ((AlternateIdType) object);
        {
            String lhsValue;
            lhsValue = this.getValue();
            String rhsValue;
            rhsValue = that.getValue();
            // Two null values count as equal, so two objects with no text content can still match
            // on identifierSystem.
            equalsBuilder.append(lhsValue, rhsValue);
        }
        {
            String lhsIdentifierSystem;
            lhsIdentifierSystem = this.getIdentifierSystem();
            String rhsIdentifierSystem;
            rhsIdentifierSystem = that.getIdentifierSystem();
            equalsBuilder.append(lhsIdentifierSystem, rhsIdentifierSystem);
        }
    }

    /**
     * Compares the properties of this object with those of another instance of this type or a subtype.
     */
    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any object that is not an AlternateIdType.
        if (!(object instanceof AlternateIdType)) {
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
