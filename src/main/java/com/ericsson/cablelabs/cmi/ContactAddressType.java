/*
 * Binds a contact address, given as two required child elements address1 and address2, onto two
 * string fields. The elements are written in the order set by propOrder. hashCode, toString and
 * equals each fill a builder from both fields through their getters. The no-argument forms create
 * the JAXB builder and hand it to these builder forms, so a subclass can chain onto the same
 * builder.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * Field access makes JAXB read and write the two fields directly, bypassing the setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactAddressType", namespace = "https://www.ad-id.org/api", propOrder = {
    "address1",
    "address2"
})
public class ContactAddressType
    implements Equals, HashCode, ToString
{

    // The element carries no namespace of its own, so it takes the default that JAXB applies to
    // this package. The required flag does not stop the setter from storing null.
    @XmlElement(required = true)
    protected String address1;
    @XmlElement(required = true)
    protected String address2;

    /**
     * Gets the value of the address1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * Sets the value of the address1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress1(String value) {
        // No check is made here, so null or an empty string is stored as given.
        this.address1 = value;
    }

    /**
     * Gets the value of the address2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Sets the value of the address2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress2(String value) {
        this.address2 = value;
    }

    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getAddress1());
        // address2 is appended after address1, matching the order used in equals and toString.
        hashCodeBuilder.append(this.getAddress2());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        final String theAddress1;
        theAddress1 = this.getAddress1();
        toStringBuilder.append("address1", theAddress1);
        final String theAddress2;
        theAddress2 = this.getAddress2();
        // Null fields are passed on unchanged, so how they print is up to the builder.
        toStringBuilder.append("address2", theAddress2);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // Rejects any object that is not a ContactAddressType, including null, by making the
        // builder false. A subclass instance passes this check.
        if (!(object instanceof ContactAddressType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // Comparing an object with itself leaves the builder equal without reading any fields.
        if (this == object) {
            return;
        }
        final ContactAddressType that = ((ContactAddressType) object);
        // Strings are compared with equals, so two separate but identical addresses count as
        // equal, and so do two null addresses.
        equalsBuilder.append(this.getAddress1(), that.getAddress1());
        equalsBuilder.append(this.getAddress2(), that.getAddress2());
    }

    @Override
    public boolean equals(Object object) {
        // This repeats the type and identity checks, so that the common cases return without
        // creating a builder.
        if (!(object instanceof ContactAddressType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        // The overload adds the field comparisons, and isEquals gives their combined result.
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
