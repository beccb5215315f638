package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
 * The AcquisitionPointInfoType defines attributes required to detect points within a multimedia stream.
 *
 *
 * <p>Java class for AcquisitionPointInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AcquisitionPointInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UTCPoint" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}UTCPointDescriptorType"/>
 *         &lt;element name="SCTE35PointDescriptor" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}SCTE35PointDescriptorType" minOccurs="0"/>
 *         &lt;element name="StreamTimes" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}StreamTimesType" minOccurs="0"/>
 *         &lt;element name="Ext" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}ExtType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="acquisitionPointIdentity" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="acquisitionSignalID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcquisitionPointInfoType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
        "utcPoint",
        "scte35PointDescriptor",
        "streamTimes",
        "ext"
})
public class AcquisitionPointInfoType
        implements Equals, HashCode, ToString
{

    // Field access: JAXB sets these fields directly. UTCPoint is marked required in the schema,
    // but the setter accepts null and nothing here enforces it, so utcPoint can be null until set
    // or unmarshalled.
    @XmlElement(name = "UTCPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", required = true)
    protected UTCPointDescriptorType utcPoint;
    // Optional elements. A null value means the element is absent and is left out when
    // marshalling.
    @XmlElement(name = "SCTE35PointDescriptor", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected SCTE35PointDescriptorType scte35PointDescriptor;
    @XmlElement(name = "StreamTimes", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected StreamTimesType streamTimes;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;
    // Both attributes are optional strings with no format check. Null leaves the attribute out of
    // the output.
    @XmlAttribute(name = "acquisitionPointIdentity")
    protected String acquisitionPointIdentity;
    @XmlAttribute(name = "acquisitionSignalID")
    protected String acquisitionSignalID;
    // Keeps attributes other than the two bound ones. It is created eagerly, so getOtherAttributes
    // never returns null. It is excluded from equals, hashCode and toString.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the utcPoint property.
     *
     * @return
     *     possible object is
     *     {@link UTCPointDescriptorType }
     *
     */
    public UTCPointDescriptorType getUTCPoint() {
        // The getter and setter names use UTC in capitals while the field is utcPoint. toString
        // prints the field name.
        return utcPoint;
    }

    /**
     * Sets the value of the utcPoint property.
     *
     * @param value allowed object is
     *              {@link UTCPointDescriptorType }
     *
     */
    public void setUTCPoint(UTCPointDescriptorType value) {
        this.utcPoint = value;
    }

    /**
     * Gets the value of the scte35PointDescriptor property.
     *
     * @return
     *     possible object is
     *     {@link SCTE35PointDescriptorType }
     *
     */
    public SCTE35PointDescriptorType getSCTE35PointDescriptor() {
        return scte35PointDescriptor;
    }

    /**
     * Sets the value of the scte35PointDescriptor property.
     *
     * @param value allowed object is
     *              {@link SCTE35PointDescriptorType }
     *
     */
    public void setSCTE35PointDescriptor(SCTE35PointDescriptorType value) {
        this.scte35PointDescriptor = value;
    }

    /**
     * Gets the value of the streamTimes property.
     *
     * @return
     *     possible object is
     *     {@link StreamTimesType }
     *
     */
    public StreamTimesType getStreamTimes() {
        return streamTimes;
    }

    /**
     * Sets the value of the streamTimes property.
     *
     * @param value allowed object is
     *              {@link StreamTimesType }
     *
     */
    public void setStreamTimes(StreamTimesType value) {
        this.streamTimes = value;
    }

    /**
     * Gets the value of the ext property.
     *
     * @return
     *     possible object is
     *     {@link ExtType }
     *
     */
    public ExtType getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     *
     * @param value allowed object is
     *              {@link ExtType }
     *
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * An Identifier that identifies the entity that determines the location of this point.
     *
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAcquisitionPointIdentity() {
        return acquisitionPointIdentity;
    }

    /**
     * Sets the value of the acquisitionPointIdentity property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setAcquisitionPointIdentity(String value) {
        // Stored as given, with no trimming or validation. Null clears the attribute.
        this.acquisitionPointIdentity = value;
    }

    /**
     * This value is intended to uniquely identify the signal that is the source of the acquisition point information.
     *
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAcquisitionSignalID() {
        return acquisitionSignalID;
    }

    /**
     * Sets the value of the acquisitionSignalID property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setAcquisitionSignalID(String value) {
        this.acquisitionSignalID = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Covers all six bound properties, the same set equals compares, so equal objects hash alike.
    // Adding a property means adding it here, in toString and in both equals methods.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            UTCPointDescriptorType theUTCPoint;
            theUTCPoint = this.getUTCPoint();
            hashCodeBuilder.append(theUTCPoint);
        }
        {
            SCTE35PointDescriptorType theSCTE35PointDescriptor;
            theSCTE35PointDescriptor = this.getSCTE35PointDescriptor();
            hashCodeBuilder.append(theSCTE35PointDescriptor);
        }
        {
            StreamTimesType theStreamTimes;
            theStreamTimes = this.getStreamTimes();
            hashCodeBuilder.append(theStreamTimes);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            String theAcquisitionPointIdentity;
            theAcquisitionPointIdentity = this.getAcquisitionPointIdentity();
            hashCodeBuilder.append(theAcquisitionPointIdentity);
        }
        {
            String theAcquisitionSignalID;
            theAcquisitionSignalID = this.getAcquisitionSignalID();
            hashCodeBuilder.append(theAcquisitionSignalID);
        }
    }

    @Override
    public int hashCode() {
        // A fresh builder per call, so the hash follows the current field values. Mutating a
        // property of an instance held as a hash key changes its hash and strands the entry.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Prints every bound property, nulls included, under its Java field name rather than its XML
    // element or attribute name.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            UTCPointDescriptorType theUTCPoint;
            theUTCPoint = this.getUTCPoint();
            toStringBuilder.append("utcPoint", theUTCPoint);
        }
        {
            SCTE35PointDescriptorType theSCTE35PointDescriptor;
            theSCTE35PointDescriptor = this.getSCTE35PointDescriptor();
            toStringBuilder.append("scte35PointDescriptor", theSCTE35PointDescriptor);
        }
        {
            StreamTimesType theStreamTimes;
            theStreamTimes = this.getStreamTimes();
            toStringBuilder.append("streamTimes", theStreamTimes);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String theAcquisitionPointIdentity;
            theAcquisitionPointIdentity = this.getAcquisitionPointIdentity();
            toStringBuilder.append("acquisitionPointIdentity", theAcquisitionPointIdentity);
        }
        {
            String theAcquisitionSignalID;
            theAcquisitionSignalID = this.getAcquisitionSignalID();
            toStringBuilder.append("acquisitionSignalID", theAcquisitionSignalID);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Contract for composing into an outer builder. A null or foreign object appends false, and
    // the same instance appends nothing. Otherwise each property is compared in declaration order,
    // with nulls handled by the builder.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AcquisitionPointInfoType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final AcquisitionPointInfoType that = ((AcquisitionPointInfoType) object);
        {
            UTCPointDescriptorType lhsUTCPoint;
            lhsUTCPoint = this.getUTCPoint();
            UTCPointDescriptorType rhsUTCPoint;
            rhsUTCPoint = that.getUTCPoint();
            equalsBuilder.append(lhsUTCPoint, rhsUTCPoint);
        }
        {
            SCTE35PointDescriptorType lhsSCTE35PointDescriptor;
            lhsSCTE35PointDescriptor = this.getSCTE35PointDescriptor();
            SCTE35PointDescriptorType rhsSCTE35PointDescriptor;
            rhsSCTE35PointDescriptor = that.getSCTE35PointDescriptor();
            equalsBuilder.append(lhsSCTE35PointDescriptor, rhsSCTE35PointDescriptor);
        }
        {
            StreamTimesType lhsStreamTimes;
            lhsStreamTimes = this.getStreamTimes();
            StreamTimesType rhsStreamTimes;
            rhsStreamTimes = that.getStreamTimes();
            equalsBuilder.append(lhsStreamTimes, rhsStreamTimes);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            String lhsAcquisitionPointIdentity;
            lhsAcquisitionPointIdentity = this.getAcquisitionPointIdentity();
            String rhsAcquisitionPointIdentity;
            rhsAcquisitionPointIdentity = that.getAcquisitionPointIdentity();
            equalsBuilder.append(lhsAcquisitionPointIdentity, rhsAcquisitionPointIdentity);
        }
        {
            String lhsAcquisitionSignalID;
            lhsAcquisitionSignalID = this.getAcquisitionSignalID();
            String rhsAcquisitionSignalID;
            rhsAcquisitionSignalID = that.getAcquisitionSignalID();
            equalsBuilder.append(lhsAcquisitionSignalID, rhsAcquisitionSignalID);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Null, foreign types and self are answered without creating a builder. Only distinct
        // instances of this type reach the field comparison.
        if (!(object instanceof AcquisitionPointInfoType)) {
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
