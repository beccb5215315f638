package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * <p>Java class for adid_responseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="adid_responseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="status">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="code" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="error">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="code" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adid_responseType", namespace = "https://www.ad-id.org/api", propOrder = {
    "status",
    "error"
})
@XmlSeeAlso({
    // Lists the subclass so that a JAXB context built from this class also knows
    // ListPrefixesReponseType and can bind instances of that subtype through this type.
    ListPrefixesReponseType.class
})
public class AdidResponseType
    implements Equals, HashCode, ToString
{

    // The schema requires status, but the field accepts null and nothing here checks it before
    // marshalling.
    @XmlElement(required = true)
    protected Status status;
    // The schema also requires error, and propOrder above writes it after status on output.
    @XmlElement(required = true)
    protected Error error;

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        // Returns the held object itself, so changes made through it show up in this response.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Error }
     *     
     */
    public Error getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Error }
     *     
     */
    public void setError(Error value) {
        this.error = value;
    }

    // Feeds status and then error into the builder. The order affects the resulting value. The
    // fields fed here must stay the same as those compared in equals, so that equal objects hash
    // alike. A null field still contributes a fixed amount.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            Status theStatus;
            theStatus = this.getStatus();
            hashCodeBuilder.append(theStatus);
        }
        {
            Error theError;
            theError = this.getError();
            hashCodeBuilder.append(theError);
        }
    }

    /**
     * Computes a hash code from the properties of this object.
     * 
     * @return A reasonably unique integer hashCode code.
     */
    @Override
    public int hashCode() {
        // A new builder is made on every call, so the hash follows later setter changes. An
        // instance changed while held in a hash-based set or map will no longer be found there.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Kept apart from toString() so that a subclass override can call it and then append its own
    // fields after status and error.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            Status theStatus;
            theStatus = this.getStatus();
            toStringBuilder.append("status", theStatus);
        }
        {
            Error theError;
            theError = this.getError();
            toStringBuilder.append("error", theError);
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

    // Adds this type's comparison to a shared builder without resetting it, so a mismatch the
    // caller recorded earlier stays recorded.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A null or unrelated object records false and stops here. appendSuper(false) makes the
        // whole builder unequal.
        if (!(object instanceof AdidResponseType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        // For the same instance nothing is appended, which leaves the builder's result as it was.
        if (this == object) {
            return ;
        }
        final AdidResponseType that = ((AdidResponseType) object);
        {
            Status lhsStatus;
            lhsStatus = this.getStatus();
            Status rhsStatus;
            rhsStatus = that.getStatus();
            // EqualsBuilder treats two nulls as equal and one null as unequal, so two responses
            // that both lack a status match on that field.
            equalsBuilder.append(lhsStatus, rhsStatus);
        }
        {
            Error lhsError;
            lhsError = this.getError();
            Error rhsError;
            rhsError = that.getError();
            equalsBuilder.append(lhsError, rhsError);
        }
    }

    /**
     * Compares the properties of this object with those of another instance of this type or a subtype.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false before any builder is
        // created.
        if (!(object instanceof AdidResponseType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // JAXBEqualsBuilder starts out equal, and only an appended mismatch turns isEquals false.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *       &lt;attribute name="code" type="{http://www.w3.org/2001/XMLSchema}integer" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Error
        implements Equals, HashCode, ToString
    {

        // message is the only child element of error. The empty propOrder therefore imposes no
        // order that matters. The schema requires message, but null is accepted here.
        @XmlElement(required = true)
        protected String message;
        // code is an optional xs:integer attribute held as BigInteger, so a value of any size fits
        // without overflow. It is null when the attribute is absent.
        @XmlAttribute(name = "code")
        protected BigInteger code;

        /**
         * Gets the value of the message property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMessage() {
            return message;
        }

        /**
         * Sets the value of the message property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMessage(String value) {
            this.message = value;
        }

        /**
         * Gets the value of the code property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getCode() {
            return code;
        }

        /**
         * Sets the value of the code property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setCode(BigInteger value) {
            this.code = value;
        }

        // Hashes message and then code. These must stay the same fields that equals compares.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theMessage;
                theMessage = this.getMessage();
                hashCodeBuilder.append(theMessage);
            }
            {
                BigInteger theCode;
                theCode = this.getCode();
                hashCodeBuilder.append(theCode);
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

        // Labels each value with its field name so that message and code can be told apart in the
        // output.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theMessage;
                theMessage = this.getMessage();
                toStringBuilder.append("message", theMessage);
            }
            {
                BigInteger theCode;
                theCode = this.getCode();
                toStringBuilder.append("code", theCode);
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

        // Same pattern as the outer type: a wrong type or null records false, and the same
        // instance appends nothing.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Error)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final Error that = ((Error) object);
            {
                String lhsMessage;
                lhsMessage = this.getMessage();
                String rhsMessage;
                rhsMessage = that.getMessage();
                equalsBuilder.append(lhsMessage, rhsMessage);
            }
            {
                BigInteger lhsCode;
                lhsCode = this.getCode();
                BigInteger rhsCode;
                rhsCode = that.getCode();
                // BigInteger compares by value, so code="042" and code="42" both read in as 42 and
                // compare equal.
                equalsBuilder.append(lhsCode, rhsCode);
            }
        }

        /**
         * Compares the properties of this object with those of another instance of this type or a subtype.
         */
        @Override
        public boolean equals(Object object) {
            // Returns false for null or for any object that is not an Error.
            if (!(object instanceof Error)) {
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="code" type="{http://www.w3.org/2001/XMLSchema}integer" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Status
        implements Equals, HashCode, ToString
    {

        // @XmlValue makes value the text content of the status element, with code as an attribute
        // beside it. A class holding an @XmlValue field cannot also map child elements.
        @XmlValue
        protected String value;
        // Optional attribute that is null when absent. Being a BigInteger, it takes any integer
        // without overflow.
        @XmlAttribute(name = "code")
        protected BigInteger code;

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
         * Gets the value of the code property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getCode() {
            return code;
        }

        /**
         * Sets the value of the code property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setCode(BigInteger value) {
            this.code = value;
        }

        // Hashes the text and then code. A status with the same text but a different code hashes
        // differently.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theValue;
                theValue = this.getValue();
                hashCodeBuilder.append(theValue);
            }
            {
                BigInteger theCode;
                theCode = this.getCode();
                hashCodeBuilder.append(theCode);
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
                BigInteger theCode;
                theCode = this.getCode();
                toStringBuilder.append("code", theCode);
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

        // A wrong type or null records false. The same instance leaves the builder untouched.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Status)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final Status that = ((Status) object);
            {
                String lhsValue;
                lhsValue = this.getValue();
                String rhsValue;
                rhsValue = that.getValue();
                equalsBuilder.append(lhsValue, rhsValue);
            }
            {
                BigInteger lhsCode;
                lhsCode = this.getCode();
                BigInteger rhsCode;
                rhsCode = that.getCode();
                // BigInteger equality is by value, so "7" and "007" read in as the same code.
                equalsBuilder.append(lhsCode, rhsCode);
            }
        }

        /**
         * Compares the properties of this object with those of another instance of this type or a subtype.
         */
        @Override
        public boolean equals(Object object) {
            // Returns false for null or for any object that is not a Status.
            if (!(object instanceof Status)) {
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

}
