/*
 * Binds a signal-region XML element to Java fields through JAXB. It maps the child elements
 * AlternateId, StartPoint, EndPoint, StartPointRef, EndPointRef and Ext, and the signalRegionID
 * and duration attributes; any attributes it does not map are kept in a map. hashCode, toString
 * and equals each feed the same eight bound values, in the same order, into a jaxb2-commons
 * builder. The no-argument forms create the builder and then call the builder forms, and the
 * other-attributes map takes part in none of the three.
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
import javax.xml.datatype.Duration;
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
 * With FIELD access JAXB reads and writes the annotated fields directly, so the getters and
 * setters are not called while marshalling; propOrder fixes the order in which the six child
 * elements are written, and the two attributes sit outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignalRegionType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
		"alternateId",
		"startPoint",
		"endPoint",
		"startPointRef",
		"endPointRef",
		"ext"
})
public class SignalRegionType implements Equals, HashCode, ToString
{

	// Holds the repeatable AlternateId elements; it stays null until unmarshalling or
	// getAlternateId fills it, and with no setter, callers change it through the returned list.
	@XmlElement(name = "AlternateId", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<String> alternateId;
	// Typed as the nested StartPoint subclass, whereas EndPoint below uses SignalPointType
	// directly.
	@XmlElement(name = "StartPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected StartPoint startPoint;
	@XmlElement(name = "EndPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected SignalPointType endPoint;
	@XmlElement(name = "StartPointRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected AssetRefType startPointRef;
	@XmlElement(name = "EndPointRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected AssetRefType endPointRef;
	@XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected ExtType ext;
	@XmlAttribute(name = "signalRegionID")
	protected String signalRegionID;
	// Holds the duration attribute as an xs:duration value; it is null when the attribute is
	// absent.
	@XmlAttribute(name = "duration")
	protected Duration duration;
	// Collects attributes that no field maps, keyed by qualified name, so marshalling writes them
	// back out; it is created eagerly, is private behind its getter, and is left out of hashCode,
	// toString and equals.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	// Creates an empty list on the first call and returns the live list, so whatever the caller
	// adds is what gets marshalled; because hashCode, toString and equals read through this
	// getter, a null field and an empty list are treated alike, and calling any of them replaces
	// null with an empty list.
	public List<String> getAlternateId()
	{
		if (this.alternateId == null)
			this.alternateId = new ArrayList<String>();
		return this.alternateId;
	}

	public StartPoint getStartPoint()
	{
		return this.startPoint;
	}

	public void setStartPoint(StartPoint value)
	{
		this.startPoint = value;
	}

	public SignalPointType getEndPoint()
	{
		return this.endPoint;
	}

	public void setEndPoint(SignalPointType value)
	{
		this.endPoint = value;
	}

	public AssetRefType getStartPointRef()
	{
		return this.startPointRef;
	}

	public void setStartPointRef(AssetRefType value)
	{
		this.startPointRef = value;
	}

	public AssetRefType getEndPointRef()
	{
		return this.endPointRef;
	}

	public void setEndPointRef(AssetRefType value)
	{
		this.endPointRef = value;
	}

	public ExtType getExt()
	{
		return this.ext;
	}

	public void setExt(ExtType value)
	{
		this.ext = value;
	}

	public String getSignalRegionID()
	{
		return this.signalRegionID;
	}

	public void setSignalRegionID(String value)
	{
		this.signalRegionID = value;
	}

	public Duration getDuration()
	{
		return this.duration;
	}

	public void setDuration(Duration value)
	{
		this.duration = value;
	}

	public Map<QName, String> getOtherAttributes()
	{
		return this.otherAttributes;
	}

	// Appends the eight bound values in the same order that equals compares them, so equal objects
	// give equal hashes; two regions that differ only in their other attributes hash the same.
	public void hashCode(HashCodeBuilder hashCodeBuilder)
	{
		hashCodeBuilder.append(getAlternateId());
		hashCodeBuilder.append(getStartPoint());
		hashCodeBuilder.append(getEndPoint());
		hashCodeBuilder.append(getStartPointRef());
		hashCodeBuilder.append(getEndPointRef());
		hashCodeBuilder.append(getExt());
		hashCodeBuilder.append(getSignalRegionID());
		hashCodeBuilder.append(getDuration());
	}

	// Builds a fresh JAXB-aware builder on every call, so the result follows the current field
	// values; changing a field of an instance already used as a hash key moves its hash.
	public int hashCode()
	{
		HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	// Prints each bound value under its field name, child elements first and then the two
	// attributes; reading alternateId through its getter shows an absent list as empty.
	public void toString(ToStringBuilder toStringBuilder)
	{
		List<String> theAlternateId = getAlternateId();
		toStringBuilder.append("alternateId", theAlternateId);
		StartPoint theStartPoint = getStartPoint();
		toStringBuilder.append("startPoint", theStartPoint);
		SignalPointType theEndPoint = getEndPoint();
		toStringBuilder.append("endPoint", theEndPoint);
		AssetRefType theStartPointRef = getStartPointRef();
		toStringBuilder.append("startPointRef", theStartPointRef);
		AssetRefType theEndPointRef = getEndPointRef();
		toStringBuilder.append("endPointRef", theEndPointRef);
		ExtType theExt = getExt();
		toStringBuilder.append("ext", theExt);
		String theSignalRegionID = getSignalRegionID();
		toStringBuilder.append("signalRegionID", theSignalRegionID);
		Duration theDuration = getDuration();
		toStringBuilder.append("duration", theDuration);
	}

	public String toString()
	{
		ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	// An argument that is not a SignalRegionType, null included, marks the builder unequal through
	// appendSuper(false); the same instance returns early and leaves the builder untouched, which
	// counts as equal; otherwise the eight values are compared pair by pair, and any mismatch
	// makes the builder's result false.
	public void equals(Object object, EqualsBuilder equalsBuilder)
	{
		if (!(object instanceof SignalRegionType))
		{
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object)
			return;
		SignalRegionType that = (SignalRegionType) object;
		equalsBuilder.append(getAlternateId(), that.getAlternateId());
		equalsBuilder.append(getStartPoint(), that.getStartPoint());
		equalsBuilder.append(getEndPoint(), that.getEndPoint());
		equalsBuilder.append(getStartPointRef(), that.getStartPointRef());
		equalsBuilder.append(getEndPointRef(), that.getEndPointRef());
		equalsBuilder.append(getExt(), that.getExt());
		equalsBuilder.append(getSignalRegionID(), that.getSignalRegionID());
		equalsBuilder.append(getDuration(), that.getDuration());
	}

	// Repeats the type and identity checks before building, so null or another type returns false,
	// and the same reference returns true without creating a builder.
	public boolean equals(Object object)
	{
		if (!(object instanceof SignalRegionType))
			return false;
		if (this == object)
			return true;
		EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
		equals(object, equalsBuilder);
		return equalsBuilder.isEquals();
	}

	// Gives the StartPoint element an anonymous schema type that adds no fields to
	// SignalPointType; its overrides only send hashing, printing and equality through a new
	// builder and narrow the type check to StartPoint.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class StartPoint extends SignalPointType implements Equals, HashCode, ToString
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
		 * Rejects anything that is not a StartPoint, so a plain SignalPointType with identical
		 * values is unequal when this side makes the comparison; past that, all field comparison
		 * is left to SignalPointType.
		 */
		@Override
		public void equals(Object object, EqualsBuilder equalsBuilder)
		{
			if (!(object instanceof StartPoint))
			{
				equalsBuilder.appendSuper(false);
				return;
			}
			if (this == object)
				return;
			super.equals(object, equalsBuilder);
			StartPoint that = ((StartPoint) object);
		}

		@Override
		public boolean equals(Object object)
		{
			if (!(object instanceof StartPoint))
				return false;
			if (this == object)
				return true;
			EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
			equals(object, equalsBuilder);
			return equalsBuilder.isEquals();
		}
	}

}
