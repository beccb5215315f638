/*
 * Binds a signaled-point XML element to JAXB fields. It maps an optional validity time range, a
 * point descriptor, stream times, a repeatable list of acquisition-point entries, an Ext element
 * and an acquisitionSignalID attribute, and keeps unmapped attributes in a map. The list is
 * created lazily by its getter and changed in place, while the other fields go through plain
 * setters. hashCode, toString and equals each pass the same six values, in the same order, through
 * a jaxb2-commons builder, and the nested SignalValidityTimeRange reuses its parent's builder
 * methods through super.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * FIELD access binds the annotated fields directly, and propOrder fixes the order in which the
 * five child elements are written; the attribute is not part of that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignaledPointInfoType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
		"signalValidityTimeRange",
		"scte35PointDescriptor",
		"streamTimes",
		"acquisitionPointInfo",
		"ext"
})
public class SignaledPointInfoType implements Equals, HashCode, ToString
{

	// Typed as the nested SignalValidityTimeRange subclass, so this element carries the anonymous
	// inline type declared at the end of this class, not SignalValidityTimeRangeType itself.
	@XmlElement(name = "SignalValidityTimeRange", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected SignalValidityTimeRange signalValidityTimeRange;
	@XmlElement(name = "SCTE35PointDescriptor", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected SCTE35PointDescriptorType scte35PointDescriptor;
	@XmlElement(name = "StreamTimes", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected StreamTimesType streamTimes;
	// Holds the repeatable AcquisitionPointInfo elements; it stays null until unmarshalling or the
	// getter creates it, and with no setter, callers edit the returned list.
	@XmlElement(name = "AcquisitionPointInfo", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<AcquisitionPointInfoType> acquisitionPointInfo;
	@XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected ExtType ext;
	@XmlAttribute(name = "acquisitionSignalID")
	protected String acquisitionSignalID;
	// Gathers attributes that no field maps, keyed by qualified name, so they are written back on
	// marshalling; it is created eagerly and ignored by hashCode, toString and equals.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public SignalValidityTimeRange getSignalValidityTimeRange()
	{
		return this.signalValidityTimeRange;
	}

	public void setSignalValidityTimeRange(SignalValidityTimeRange value)
	{
		this.signalValidityTimeRange = value;
	}

	public SCTE35PointDescriptorType getSCTE35PointDescriptor()
	{
		return this.scte35PointDescriptor;
	}

	public void setSCTE35PointDescriptor(SCTE35PointDescriptorType value)
	{
		this.scte35PointDescriptor = value;
	}

	public StreamTimesType getStreamTimes()
	{
		return this.streamTimes;
	}

	public void setStreamTimes(StreamTimesType value)
	{
		this.streamTimes = value;
	}

	// Creates an empty list on the first call and returns the live list; because hashing, printing
	// and equality read through this getter, null and empty are treated the same, and those calls
	// replace null with an empty list.
	public List<AcquisitionPointInfoType> getAcquisitionPointInfo()
	{
		if (this.acquisitionPointInfo == null)
			this.acquisitionPointInfo = new ArrayList<AcquisitionPointInfoType>();
		return this.acquisitionPointInfo;
	}

	public ExtType getExt()
	{
		return this.ext;
	}

	public void setExt(ExtType value)
	{
		this.ext = value;
	}

	public String getAcquisitionSignalID()
	{
		return this.acquisitionSignalID;
	}

	public void setAcquisitionSignalID(String value)
	{
		this.acquisitionSignalID = value;
	}

	public Map<QName, String> getOtherAttributes()
	{
		return this.otherAttributes;
	}

	// Appends the six bound values in the order equals compares them, keeping equal objects'
	// hashes equal.
	public void hashCode(HashCodeBuilder hashCodeBuilder)
	{
		hashCodeBuilder.append(getSignalValidityTimeRange());
		hashCodeBuilder.append(getSCTE35PointDescriptor());
		hashCodeBuilder.append(getStreamTimes());
		hashCodeBuilder.append(getAcquisitionPointInfo());
		hashCodeBuilder.append(getExt());
		hashCodeBuilder.append(getAcquisitionSignalID());
	}

	public int hashCode()
	{
		HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	// Prints each bound value under its field name, showing an absent acquisition list as empty,
	// not null.
	public void toString(ToStringBuilder toStringBuilder)
	{
		SignalValidityTimeRange theSignalValidityTimeRange = getSignalValidityTimeRange();
		toStringBuilder.append("signalValidityTimeRange", theSignalValidityTimeRange);
		SCTE35PointDescriptorType theSCTE35PointDescriptor = getSCTE35PointDescriptor();
		toStringBuilder.append("scte35PointDescriptor", theSCTE35PointDescriptor);
		StreamTimesType theStreamTimes = getStreamTimes();
		toStringBuilder.append("streamTimes", theStreamTimes);
		List<AcquisitionPointInfoType> theAcquisitionPointInfo = getAcquisitionPointInfo();
		toStringBuilder.append("acquisitionPointInfo", theAcquisitionPointInfo);
		ExtType theExt = getExt();
		toStringBuilder.append("ext", theExt);
		String theAcquisitionSignalID = getAcquisitionSignalID();
		toStringBuilder.append("acquisitionSignalID", theAcquisitionSignalID);
	}

	public String toString()
	{
		ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	// A non-matching type, null included, marks the builder unequal through appendSuper(false);
	// the same instance returns early and leaves the builder as equal; otherwise each pair of
	// values is compared, and the list comparison goes through the builder's own handling of the
	// two lists.
	public void equals(Object object, EqualsBuilder equalsBuilder)
	{
		if (!(object instanceof SignaledPointInfoType))
		{
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object)
			return;
		SignaledPointInfoType that = (SignaledPointInfoType) object;
		equalsBuilder.append(getSignalValidityTimeRange(), that.getSignalValidityTimeRange());
		equalsBuilder.append(getSCTE35PointDescriptor(), that.getSCTE35PointDescriptor());
		equalsBuilder.append(getStreamTimes(), that.getStreamTimes());
		equalsBuilder.append(getAcquisitionPointInfo(), that.getAcquisitionPointInfo());
		equalsBuilder.append(getExt(), that.getExt());
		equalsBuilder.append(getAcquisitionSignalID(), that.getAcquisitionSignalID());
	}

	// Checks type and identity first, so null or another type returns false and the same reference
	// returns true without building anything.
	public boolean equals(Object object)
	{
		if (!(object instanceof SignaledPointInfoType))
			return false;
		if (this == object)
			return true;
		EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
		equals(object, equalsBuilder);
		return equalsBuilder.isEquals();
	}

	// Anonymous schema type for the SignalValidityTimeRange child; it adds no fields, and its
	// overrides only narrow the type checks and create builders at this level.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class SignalValidityTimeRange extends SignalValidityTimeRangeType implements Equals, HashCode, ToString
	{

		@Override
		public void hashCode(HashCodeBuilder hashCodeBuilder)
		{
			super.hashCode(hashCodeBuilder);
		}

		@Override
		public int hashCode()
		{
			HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
			hashCode(hashCodeBuilder);
			return hashCodeBuilder.toHashCode();
		}

		@Override
		public void toString(ToStringBuilder toStringBuilder)
		{
			super.toString(toStringBuilder);
		}

		@Override
		public String toString()
		{
			ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
			toString(toStringBuilder);
			return toStringBuilder.toString();
		}

		/**
		 * Accepts only another SignalValidityTimeRange, so a plain SignalValidityTimeRangeType
		 * with the same values is unequal from this side; past that check, all field comparison is
		 * left to the parent.
		 */
		@Override
		public void equals(Object object, EqualsBuilder equalsBuilder)
		{
			if (!(object instanceof SignalValidityTimeRange))
			{
				equalsBuilder.appendSuper(false);
				return;
			}
			if (this == object)
				return;
			super.equals(object, equalsBuilder);
			SignalValidityTimeRange that = ((SignalValidityTimeRange) object);
		}

		/**
		 * Narrows the short-circuit type check to this subclass before building, then delegates to
		 * the builder form above.
		 */
		@Override
		public boolean equals(Object object)
		{
			if (!(object instanceof SignalValidityTimeRange))
				return false;
			if (this == object)
				return true;
			EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
			equals(object, equalsBuilder);
			return equalsBuilder.isEquals();
		}
	}

}
