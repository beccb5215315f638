package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * <p>
 * Java class for statusType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="statusType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{https://www.ad-id.org/api}status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statusType", namespace = "https://www.ad-id.org/api", propOrder = {
        "status"
})
public class StatusType implements Equals, HashCode, ToString {

    // The schema requires the status child, but the field starts null until it is set or
    // unmarshalled. The methods below pass a null status through rather than reject it.
    @XmlElement(required = true)
    protected StatusType.Status status;

    /**
     * Gets the value of the status property.
     *
     * @return possible object is {@link StatusType.Status }
     *
     */
    public StatusType.Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is {@link StatusType.Status }
     *
     */
    public void setStatus(StatusType.Status value) {
        this.status = value;
    }

    // Folds only the status into the given builder. This matches the single field compared in
    // equals, so equal instances give equal hash codes. A null status is appended as null.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            Status theStatus;
            theStatus = this.getStatus();
            hashCodeBuilder.append(theStatus);
        }
    }

    @Override
    public int hashCode() {
        // A fresh builder per call makes the result depend only on the current status. The object
        // is mutable, so the hash changes if status is set after the instance is placed in a
        // hash-based collection.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            Status theStatus;
            theStatus = this.getStatus();
            toStringBuilder.append("status", theStatus);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Records the comparison into the given builder instead of returning it. A non-StatusType
    // argument, null included, marks the builder unequal. The same reference leaves the builder
    // untouched, which counts as equal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof StatusType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final StatusType that = ((StatusType) object);
        {
            Status lhsStatus;
            lhsStatus = this.getStatus();
            Status rhsStatus;
            rhsStatus = that.getStatus();
            equalsBuilder.append(lhsStatus, rhsStatus);
        }
    }

    // The type test and identity check decide the result before any builder is created. Only
    // distinct StatusType instances reach the field comparison.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StatusType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

    /**
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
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
    public static class Status implements Equals, HashCode, ToString {

        // Holds the element's text content. The code attribute sits beside it on the same element.
        @XmlValue
        protected String value;
        // The schema integer type is unbounded, so BigInteger is used rather than int or long.
        // Null means the attribute was absent.
        @XmlAttribute(name = "code")
        protected BigInteger code;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the code property.
         *
         * @return possible object is {@link BigInteger }
         *
         */
        public BigInteger getCode() {
            return code;
        }

        /**
         * Sets the value of the code property.
         *
         * @param value allowed object is {@link BigInteger }
         *
         */
        public void setCode(BigInteger value) {
            this.code = value;
        }

        // Value is folded before code. equals compares the same two fields, which keeps hashCode
        // consistent with equals.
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

        @Override
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Both value and code must match, and two nulls count as equal. Text "x" with code 1
        // differs from text "x" with no code.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Status)) {
                equalsBuilder.appendSuper(false);
                return;
            }
            if (this == object) {
                return;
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
                equalsBuilder.append(lhsCode, rhsCode);
            }
        }

        @Override
        public boolean equals(Object object) {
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
