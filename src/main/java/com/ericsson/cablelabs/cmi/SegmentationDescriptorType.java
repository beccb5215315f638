package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * Maps the SegmentationDescriptorType schema type. Every property is an XML attribute. Field
 * access means JAXB reads and writes the fields directly, so the accessors below are not used when
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SegmentationDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling" +
		"/1")
public class SegmentationDescriptorType implements Equals, HashCode,
    ToString {


    /**
     * Long rather than Integer because unsignedInt reaches 4294967295, which is past the int
     * maximum. Null means the attribute was absent.
     */
    @XmlAttribute(name = "segmentEventId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long segmentEventId;
    @XmlAttribute(name = "segmentationEventCancelIndicator")
    protected Boolean segmentationEventCancelIndicator;
    /**
     * Short rather than Byte because unsignedByte runs from 0 to 255 and Java byte stops at 127.
     * The same holds for segmentTypeId, segmentNum and segmentsExpected.
     */
    @XmlAttribute(name = "upidType")
    @XmlSchemaType(name = "unsignedByte")
    protected Short upidType;
    /**
     * Travels as hex text, so the bytes 0x0A and 0xFF marshal as "0AFF".
     */
    @XmlAttribute(name = "upid")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] upid;
    @XmlAttribute(name = "segmentTypeId")
    @XmlSchemaType(name = "unsignedByte")
    protected Short segmentTypeId;
    @XmlAttribute(name = "segmentNum")
    @XmlSchemaType(name = "unsignedByte")
    protected Short segmentNum;
    @XmlAttribute(name = "segmentsExpected")
    @XmlSchemaType(name = "unsignedByte")
    protected Short segmentsExpected;
    /**
     * Keeps attributes that have no typed field so they survive a round trip. They take no part in
     * equals, hashCode or toString.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the segmentEventId property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getSegmentEventId() {
        return segmentEventId;
    }

    /**
     * Sets the value of the segmentEventId property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setSegmentEventId(Long value) {
        this.segmentEventId = value;
    }

    /**
     * Gets the value of the segmentationEventCancelIndicator property.
     *
     * @return possible object is
     *         {@link Boolean }
     */
    public Boolean isSegmentationEventCancelIndicator() {
        return segmentationEventCancelIndicator;
    }

    /**
     * Sets the value of the segmentationEventCancelIndicator property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setSegmentationEventCancelIndicator(Boolean value) {
        this.segmentationEventCancelIndicator = value;
    }

    /**
     * Gets the value of the upidType property.
     *
     * @return possible object is
     *         {@link Short }
     */
    public Short getUpidType() {
        return upidType;
    }

    /**
     * Sets the value of the upidType property.
     *
     * @param value allowed object is
     *              {@link Short }
     */
    public void setUpidType(Short value) {
        this.upidType = value;
    }

    /**
     * Gets the value of the upid property.
     *
     * @return possible object is
     *         byte[]
     */
    public byte[] getUpid() {
        // Returns the stored array itself, so changes the caller makes to it also change this
        // descriptor and its hash code.
        return upid;
    }

    /**
     * Sets the value of the upid property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setUpid(byte[] value) {
        // Keeps the caller's array without copying it, so later writes to that array show up here.
        this.upid = ((byte[]) value);
    }

    /**
     * Gets the value of the segmentTypeId property.
     *
     * @return possible object is
     *         {@link Short }
     */
    public Short getSegmentTypeId() {
        return segmentTypeId;
    }

    /**
     * Sets the value of the segmentTypeId property.
     *
     * @param value allowed object is
     *              {@link Short }
     */
    public void setSegmentTypeId(Short value) {
        this.segmentTypeId = value;
    }

    /**
     * Gets the value of the segmentNum property.
     *
     * @return possible object is
     *         {@link Short }
     */
    public Short getSegmentNum() {
        return segmentNum;
    }

    /**
     * Sets the value of the segmentNum property.
     *
     * @param value allowed object is
     *              {@link Short }
     */
    public void setSegmentNum(Short value) {
        this.segmentNum = value;
    }

    /**
     * Gets the value of the segmentsExpected property.
     *
     * @return possible object is
     *         {@link Short }
     */
    public Short getSegmentsExpected() {
        return segmentsExpected;
    }

    /**
     * Sets the value of the segmentsExpected property.
     *
     * @param value allowed object is
     *              {@link Short }
     */
    public void setSegmentsExpected(Short value) {
        this.segmentsExpected = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     * <p>
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    /**
     * Must append the same fields as equals so that equal objects hash alike. The upid array is
     * hashed by its contents, not its identity.
     */
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getSegmentEventId());
        hashCodeBuilder.append(this.isSegmentationEventCancelIndicator());
        hashCodeBuilder.append(this.getUpidType());
        hashCodeBuilder.append(this.getUpid());
        hashCodeBuilder.append(this.getSegmentTypeId());
        hashCodeBuilder.append(this.getSegmentNum());
        hashCodeBuilder.append(this.getSegmentsExpected());
    }

	@Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

	@Override
    public void toString(ToStringBuilder toStringBuilder) {
        Long theSegmentEventId;
        theSegmentEventId = this.getSegmentEventId();
        toStringBuilder.append("segmentEventId", theSegmentEventId);
        Boolean theSegmentationEventCancelIndicator;
        theSegmentationEventCancelIndicator = this.isSegmentationEventCancelIndicator();
        toStringBuilder.append("segmentationEventCancelIndicator", theSegmentationEventCancelIndicator);
        Short theUpidType;
        theUpidType = this.getUpidType();
        toStringBuilder.append("upidType", theUpidType);
        byte[] theUpid;
        theUpid = this.getUpid();
        toStringBuilder.append("upid", theUpid);
        Short theSegmentTypeId;
        theSegmentTypeId = this.getSegmentTypeId();
        toStringBuilder.append("segmentTypeId", theSegmentTypeId);
        Short theSegmentNum;
        theSegmentNum = this.getSegmentNum();
        toStringBuilder.append("segmentNum", theSegmentNum);
        Short theSegmentsExpected;
        theSegmentsExpected = this.getSegmentsExpected();
        toStringBuilder.append("segmentsExpected", theSegmentsExpected);
    }

	@Override
    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

	@Override
    public void equals(final Object object, final EqualsBuilder equalsBuilder) {
        // Null and objects of other types fail here and mark the builder unequal. A subclass
        // instance passes this check.
        if (!(object instanceof SegmentationDescriptorType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // Same instance, so there is nothing to compare and the builder keeps its current result.
        if (this == object) {
            return;
        }
        final SegmentationDescriptorType that = ((SegmentationDescriptorType) object);
        equalsBuilder.append(this.getSegmentEventId(), that.getSegmentEventId());
        equalsBuilder.append(this.isSegmentationEventCancelIndicator(), that.isSegmentationEventCancelIndicator());
        equalsBuilder.append(this.getUpidType(), that.getUpidType());
        // Arrays are compared element by element, so two distinct arrays holding the same bytes
        // count as equal.
        equalsBuilder.append(this.getUpid(), that.getUpid());
        equalsBuilder.append(this.getSegmentTypeId(), that.getSegmentTypeId());
        equalsBuilder.append(this.getSegmentNum(), that.getSegmentNum());
        equalsBuilder.append(this.getSegmentsExpected(), that.getSegmentsExpected());
    }

	@Override
    public boolean equals(final Object object) {
        // Null fails this type check and returns false without creating a builder.
        if (!(object instanceof SegmentationDescriptorType)) {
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
