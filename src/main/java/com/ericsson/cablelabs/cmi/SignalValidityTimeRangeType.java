/*
 * Binds a validity-window XML element to JAXB fields: required UTCStart and UTCEnd descriptors, an
 * optional Ext element, an unsigned order attribute, and a map for unmapped attributes. hashCode,
 * toString and equals each run the same four values, in the same order, through a jaxb2-commons
 * builder. The no-argument forms create the builder and delegate to the builder forms, which the
 * nested SignaledPointInfoType.SignalValidityTimeRange subclass reaches through super. The
 * attribute map is excluded from all three.
 */
package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * XmlSeeAlso makes a JAXB context built from this class also know the nested
 * SignalValidityTimeRange subclass, which propOrder and FIELD access bind like this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignalValidityTimeRangeType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
		"utcStart",
		"utcEnd",
		"ext"
})
@XmlSeeAlso( { SignaledPointInfoType.SignalValidityTimeRange.class
})
public class SignalValidityTimeRangeType implements Equals, HashCode, ToString
{

	// required=true marks UTCStart as mandatory in the schema mapping, but the setter still
	// accepts null and nothing here checks for it; UTCEnd below is bound the same way.
	@XmlElement(name = "UTCStart", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", required = true)
	protected UTCPointDescriptorType utcStart;
	@XmlElement(name = "UTCEnd", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", required = true)
	protected UTCPointDescriptorType utcEnd;
	@XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected ExtType ext;
	// xs:unsignedInt runs from 0 to 4294967295, past int's maximum of 2147483647, so the value is
	// held in a Long; null means the attribute is absent.
	@XmlAttribute(name = "order")
	@XmlSchemaType(name = "unsignedInt")
	protected Long order;
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public UTCPointDescriptorType getUTCStart()
	{
		return this.utcStart;
	}

	public void setUTCStart(UTCPointDescriptorType value)
	{
		this.utcStart = value;
	}

	public UTCPointDescriptorType getUTCEnd()
	{
		return this.utcEnd;
	}

	public void setUTCEnd(UTCPointDescriptorType value)
	{
		this.utcEnd = value;
	}

	public ExtType getExt()
	{
		return this.ext;
	}

	public void setExt(ExtType value)
	{
		this.ext = value;
	}

	public Long getOrder()
	{
		return this.order;
	}

	public void setOrder(Long value)
	{
		this.order = value;
	}

	public Map<QName, String> getOtherAttributes()
	{
		return this.otherAttributes;
	}

	// Appends the four bound values in the same order that equals compares them, so equal ranges
	// hash equally; otherAttributes is skipped.
	public void hashCode(HashCodeBuilder hashCodeBuilder)
	{
		hashCodeBuilder.append(getUTCStart());
		hashCodeBuilder.append(getUTCEnd());
		hashCodeBuilder.append(getExt());
		hashCodeBuilder.append(getOrder());
	}

	public int hashCode()
	{
		HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	public void toString(ToStringBuilder toStringBuilder)
	{
		UTCPointDescriptorType theUTCStart = getUTCStart();
		toStringBuilder.append("utcStart", theUTCStart);
		UTCPointDescriptorType theUTCEnd = getUTCEnd();
		toStringBuilder.append("utcEnd", theUTCEnd);
		ExtType theExt = getExt();
		toStringBuilder.append("ext", theExt);
		Long theOrder = getOrder();
		toStringBuilder.append("order", theOrder);
	}

	public String toString()
	{
		ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	// A non-matching type, null included, marks the builder unequal through appendSuper(false);
	// the same instance leaves the builder as equal; otherwise start, end, Ext and order are
	// compared in turn.
	public void equals(Object object, EqualsBuilder equalsBuilder)
	{
		if (!(object instanceof SignalValidityTimeRangeType))
		{
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object)
			return;
		SignalValidityTimeRangeType that = (SignalValidityTimeRangeType) object;
		equalsBuilder.append(getUTCStart(), that.getUTCStart());
		equalsBuilder.append(getUTCEnd(), that.getUTCEnd());
		equalsBuilder.append(getExt(), that.getExt());
		equalsBuilder.append(getOrder(), that.getOrder());
	}

	public boolean equals(Object object)
	{
		if (!(object instanceof SignalValidityTimeRangeType))
			return false;
		if (this == object)
			return true;
		EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
		equals(object, equalsBuilder);
		return equalsBuilder.isEquals();
	}

}
