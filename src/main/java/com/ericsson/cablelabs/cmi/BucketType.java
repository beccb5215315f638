package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * propOrder fixes the order of child elements on marshal. It has to list every element field.
 * providerId is an attribute, so it stays out of propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BucketType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "totalStorage",
    "availableStorage",
    "inputProtocols",
    "totalInputBandwidth",
    "availableInputBandwidth",
    "outputProtocols",
    "totalOutputBandwidth",
    "availableOutputBandwidth",
    "numAssets"
})
public class BucketType
    implements Equals, HashCode, ToString
{

    // The count fields use BigInteger because the schema type is unsignedLong. Its top value,
    // 18446744073709551615, is larger than Long.MAX_VALUE, 9223372036854775807, so a long could
    // not hold it.
    @XmlElement(name = "TotalStorage", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger totalStorage;
    @XmlElement(name = "AvailableStorage", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger availableStorage;
    // Each protocols value is one string, not a list, and is stored as given.
    @XmlElement(name = "InputProtocols", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected String inputProtocols;
    @XmlElement(name = "TotalInputBandwidth", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger totalInputBandwidth;
    @XmlElement(name = "AvailableInputBandwidth", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger availableInputBandwidth;
    @XmlElement(name = "OutputProtocols", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected String outputProtocols;
    @XmlElement(name = "TotalOutputBandwidth", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger totalOutputBandwidth;
    @XmlElement(name = "AvailableOutputBandwidth", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger availableOutputBandwidth;
    @XmlElement(name = "NumAssets", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger numAssets;
    // The attribute is marked required, but the field can still be null here. hashCode, equals and
    // toString carry a null through without error.
    @XmlAttribute(name = "providerId", required = true)
    protected String providerId;

    /**
     * Gets the value of the totalStorage property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalStorage() {
        return totalStorage;
    }

    /**
     * Sets the value of the totalStorage property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalStorage(BigInteger value) {
        // Values are stored as given. A null leaves the element out when the object is marshalled.
        this.totalStorage = value;
    }

    /**
     * Gets the value of the availableStorage property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getAvailableStorage() {
        return availableStorage;
    }

    /**
     * Sets the value of the availableStorage property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setAvailableStorage(BigInteger value) {
        this.availableStorage = value;
    }

    /**
     * Gets the value of the inputProtocols property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputProtocols() {
        return inputProtocols;
    }

    /**
     * Sets the value of the inputProtocols property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputProtocols(String value) {
        this.inputProtocols = value;
    }

    /**
     * Gets the value of the totalInputBandwidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalInputBandwidth() {
        return totalInputBandwidth;
    }

    /**
     * Sets the value of the totalInputBandwidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalInputBandwidth(BigInteger value) {
        this.totalInputBandwidth = value;
    }

    /**
     * Gets the value of the availableInputBandwidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getAvailableInputBandwidth() {
        return availableInputBandwidth;
    }

    /**
     * Sets the value of the availableInputBandwidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setAvailableInputBandwidth(BigInteger value) {
        this.availableInputBandwidth = value;
    }

    /**
     * Gets the value of the outputProtocols property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputProtocols() {
        return outputProtocols;
    }

    /**
     * Sets the value of the outputProtocols property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputProtocols(String value) {
        this.outputProtocols = value;
    }

    /**
     * Gets the value of the totalOutputBandwidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalOutputBandwidth() {
        return totalOutputBandwidth;
    }

    /**
     * Sets the value of the totalOutputBandwidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalOutputBandwidth(BigInteger value) {
        this.totalOutputBandwidth = value;
    }

    /**
     * Gets the value of the availableOutputBandwidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getAvailableOutputBandwidth() {
        return availableOutputBandwidth;
    }

    /**
     * Sets the value of the availableOutputBandwidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setAvailableOutputBandwidth(BigInteger value) {
        this.availableOutputBandwidth = value;
    }

    /**
     * Gets the value of the numAssets property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumAssets() {
        return numAssets;
    }

    /**
     * Sets the value of the numAssets property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumAssets(BigInteger value) {
        this.numAssets = value;
    }

    /**
     * Gets the value of the providerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderId() {
        return providerId;
    }

    /**
     * Sets the value of the providerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderId(String value) {
        this.providerId = value;
    }

    // The fields appended here must be the same set compared in equals, or equal objects could
    // hash differently. A new field needs adding here, in equals and in toString.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getTotalStorage());
        hashCodeBuilder.append(this.getAvailableStorage());
        hashCodeBuilder.append(this.getInputProtocols());
        hashCodeBuilder.append(this.getTotalInputBandwidth());
        hashCodeBuilder.append(this.getAvailableInputBandwidth());
        hashCodeBuilder.append(this.getOutputProtocols());
        hashCodeBuilder.append(this.getTotalOutputBandwidth());
        hashCodeBuilder.append(this.getAvailableOutputBandwidth());
        hashCodeBuilder.append(this.getNumAssets());
        hashCodeBuilder.append(this.getProviderId());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Each label is the Java field name, not the XML element name. Output shows "totalStorage",
    // not "TotalStorage".
    public void toString(ToStringBuilder toStringBuilder) {
        final BigInteger theTotalStorage;
        theTotalStorage = this.getTotalStorage();
        toStringBuilder.append("totalStorage", theTotalStorage);
        final BigInteger theAvailableStorage;
        theAvailableStorage = this.getAvailableStorage();
        toStringBuilder.append("availableStorage", theAvailableStorage);
        final String theInputProtocols;
        theInputProtocols = this.getInputProtocols();
        toStringBuilder.append("inputProtocols", theInputProtocols);
        final BigInteger theTotalInputBandwidth;
        theTotalInputBandwidth = this.getTotalInputBandwidth();
        toStringBuilder.append("totalInputBandwidth", theTotalInputBandwidth);
        final BigInteger theAvailableInputBandwidth;
        theAvailableInputBandwidth = this.getAvailableInputBandwidth();
        toStringBuilder.append("availableInputBandwidth", theAvailableInputBandwidth);
        final String theOutputProtocols;
        theOutputProtocols = this.getOutputProtocols();
        toStringBuilder.append("outputProtocols", theOutputProtocols);
        final BigInteger theTotalOutputBandwidth;
        theTotalOutputBandwidth = this.getTotalOutputBandwidth();
        toStringBuilder.append("totalOutputBandwidth", theTotalOutputBandwidth);
        final BigInteger theAvailableOutputBandwidth;
        theAvailableOutputBandwidth = this.getAvailableOutputBandwidth();
        toStringBuilder.append("availableOutputBandwidth", theAvailableOutputBandwidth);
        final BigInteger theNumAssets;
        theNumAssets = this.getNumAssets();
        toStringBuilder.append("numAssets", theNumAssets);
        final String theProviderId;
        theProviderId = this.getProviderId();
        toStringBuilder.append("providerId", theProviderId);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // This follows the same pattern as the other types. A non-BucketType marks the builder
    // unequal, and identity leaves it untouched.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof BucketType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final BucketType that = ((BucketType) object);
        // BigInteger equality is by numeric value, and two nulls count as equal. A bucket with
        // every field unset equals another unset bucket.
        equalsBuilder.append(this.getTotalStorage(), that.getTotalStorage());
        equalsBuilder.append(this.getAvailableStorage(), that.getAvailableStorage());
        equalsBuilder.append(this.getInputProtocols(), that.getInputProtocols());
        equalsBuilder.append(this.getTotalInputBandwidth(), that.getTotalInputBandwidth());
        equalsBuilder.append(this.getAvailableInputBandwidth(), that.getAvailableInputBandwidth());
        equalsBuilder.append(this.getOutputProtocols(), that.getOutputProtocols());
        equalsBuilder.append(this.getTotalOutputBandwidth(), that.getTotalOutputBandwidth());
        equalsBuilder.append(this.getAvailableOutputBandwidth(), that.getAvailableOutputBandwidth());
        equalsBuilder.append(this.getNumAssets(), that.getNumAssets());
        equalsBuilder.append(this.getProviderId(), that.getProviderId());
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof check lets a null argument fall through to false before a builder is
        // created.
        if (!(object instanceof BucketType)) {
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
