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
 * Base type for a single signal point. XmlSeeAlso registers SignalGroupType.SignalPoint and
 * SignalRegionType.StartPoint, so a JAXB context built from this class can also bind those
 * subclasses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignalPointType",
		namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
		"alternateId",
		"nptPointDescriptor",
		"signaledPointInfo",
		"ext"
})
@XmlSeeAlso({
		SignalGroupType.SignalPoint.class,
		SignalRegionType.StartPoint.class
})
public class SignalPointType
		implements Equals, HashCode, ToString {

	// Repeated element. Each entry becomes one AlternateId element, in list order.
	@XmlElement(name = "AlternateId", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<String> alternateId;
	@XmlElement(name = "NPTPointDescriptor", namespace = "http://www.cablelabs.com/namespaces" +
			"/metadata/xsd/signaling/1")
	protected NPTPointDescriptorType nptPointDescriptor;
	@XmlElement(name = "SignaledPointInfo", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling" +
			"/1")
	protected SignaledPointInfoType signaledPointInfo;
	@XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected ExtType ext;
	// Optional attribute. It is null when absent, and a null value is left out when marshalling.
	@XmlAttribute(name = "signalPointID")
	protected String signalPointID;
	// Holds attributes that have no typed field so they survive unmarshal and marshal. They are
	// not part of equals, hashCode or toString.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();


	/**
	 * Gets the value of the alternateId property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the alternateId property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getAlternateId().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 *
	 *
	 */
	public List<String> getAlternateId() {
		// Created on first read, so the getter never returns null. hashCode, equals and toString
		// call it and allocate the list even on an otherwise empty point.
		if (alternateId == null) {
			alternateId = new ArrayList<String>();
		}
		return this.alternateId;
	}

	/**
	 * Gets the value of the nptPointDescriptor property.
	 *
	 * @return possible object is
	 *         {@link NPTPointDescriptorType }
	 */
	public NPTPointDescriptorType getNPTPointDescriptor() {
		return nptPointDescriptor;
	}

	/**
	 * Sets the value of the nptPointDescriptor property.
	 *
	 * @param value allowed object is
	 *              {@link NPTPointDescriptorType }
	 */
	public void setNPTPointDescriptor(NPTPointDescriptorType value) {
		this.nptPointDescriptor = value;
	}

	/**
	 * Gets the value of the signaledPointInfo property.
	 *
	 * @return possible object is
	 *         {@link SignaledPointInfoType }
	 */
	public SignaledPointInfoType getSignaledPointInfo() {
		return signaledPointInfo;
	}

	/**
	 * Sets the value of the signaledPointInfo property.
	 *
	 * @param value allowed object is
	 *              {@link SignaledPointInfoType }
	 */
	public void setSignaledPointInfo(SignaledPointInfoType value) {
		this.signaledPointInfo = value;
	}

	/**
	 * Gets the value of the ext property.
	 *
	 * @return possible object is
	 *         {@link ExtType }
	 */
	public ExtType getExt() {
		return ext;
	}

	/**
	 * Sets the value of the ext property.
	 *
	 * @param value allowed object is
	 *              {@link ExtType }
	 */
	public void setExt(ExtType value) {
		this.ext = value;
	}

	/**
	 * Gets the value of the signalPointID property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSignalPointID() {
		return signalPointID;
	}

	/**
	 * Sets the value of the signalPointID property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setSignalPointID(String value) {
		this.signalPointID = value;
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

	// Uses the same five fields, in the same order, as equals. Change both together, or equal
	// points may hash differently.
	@Override
	public void hashCode(final HashCodeBuilder hashCodeBuilder) {
		hashCodeBuilder.append(this.getAlternateId());
		hashCodeBuilder.append(this.getNPTPointDescriptor());
		hashCodeBuilder.append(this.getSignaledPointInfo());
		hashCodeBuilder.append(this.getExt());
		hashCodeBuilder.append(this.getSignalPointID());
	}

	@Override
	public int hashCode() {
		final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public void toString(final ToStringBuilder toStringBuilder) {
		// The output lists fields in this order. otherAttributes is not shown.
		List<String> theAlternateId;
		theAlternateId = this.getAlternateId();
		toStringBuilder.append("alternateId", theAlternateId);
		NPTPointDescriptorType theNPTPointDescriptor;
		theNPTPointDescriptor = this.getNPTPointDescriptor();
		toStringBuilder.append("nptPointDescriptor", theNPTPointDescriptor);
		SignaledPointInfoType theSignaledPointInfo;
		theSignaledPointInfo = this.getSignaledPointInfo();
		toStringBuilder.append("signaledPointInfo", theSignaledPointInfo);
		ExtType theExt;
		theExt = this.getExt();
		toStringBuilder.append("ext", theExt);
		String theSignalPointID;
		theSignalPointID = this.getSignalPointID();
		toStringBuilder.append("signalPointID", theSignalPointID);
	}

	@Override
	public String toString() {
		final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	@Override
	public void equals(final Object object, final EqualsBuilder equalsBuilder) {
		// Subclass instances such as SignalGroupType.SignalPoint pass this check. From this side
		// they are compared on these five fields alone.
		if (!(object instanceof SignalPointType)) {
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object) {
			return;
		}
		final SignalPointType that = ((SignalPointType) object);
		// List equality is by content and order, so ["a","b"] and ["b","a"] differ.
		equalsBuilder.append(this.getAlternateId(), that.getAlternateId());
		equalsBuilder.append(this.getNPTPointDescriptor(), that.getNPTPointDescriptor());
		equalsBuilder.append(this.getSignaledPointInfo(), that.getSignaledPointInfo());
		equalsBuilder.append(this.getExt(), that.getExt());
		equalsBuilder.append(this.getSignalPointID(), that.getSignalPointID());
	}

	@Override
	public boolean equals(final Object object) {
		// Null fails the type check and gives false.
		if (!(object instanceof SignalPointType)) {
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
