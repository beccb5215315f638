package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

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
 * Adds the SignalPoint and SignalRegion elements to AssetType. In the XML they follow the
 * inherited content, in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignalGroupAssetType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1",
		propOrder = {
				"signalPoint",
				"signalRegion"
		})
public class SignalGroupAssetType
		extends AssetType
		implements Equals, HashCode, ToString {

	@XmlElement(name = "SignalPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<SignalPointType> signalPoint;
	@XmlElement(name = "SignalRegion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<SignalRegionType> signalRegion;

	/**
	 * Gets the value of the signalPoint property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the signalPoint property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSignalPoint().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link SignalPointType }
	 *
	 *
	 */
	public List<SignalPointType> getSignalPoint() {
		// Created on first read, so the getter never returns null, and an absent element looks the
		// same as an empty list. hashCode, equals and toString call it too and so allocate the
		// list.
		if (signalPoint == null) {
			signalPoint = new ArrayList<>();
		}
		return this.signalPoint;
	}

	/**
	 * Gets the value of the signalRegion property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the signalRegion property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSignalRegion().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link SignalRegionType }
	 *
	 *
	 */
	public List<SignalRegionType> getSignalRegion() {
		if (signalRegion == null) {
			signalRegion = new ArrayList<>();
		}
		return this.signalRegion;
	}

	@Override
	public void hashCode(final HashCodeBuilder hashCodeBuilder) {
		// Inherited AssetType fields go in first. These two lists must follow in the same order
		// that equals uses.
		super.hashCode(hashCodeBuilder);
		hashCodeBuilder.append(this.getSignalPoint());
		hashCodeBuilder.append(this.getSignalRegion());
	}

	@Override
	public int hashCode() {
		final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public void toString(final ToStringBuilder toStringBuilder) {
		// Inherited fields print first. The braces below only scope each local to its append.
		super.toString(toStringBuilder);
{
			List<SignalPointType> theSignalPoint;
			theSignalPoint = this.getSignalPoint();
			toStringBuilder.append("signalPoint", theSignalPoint);
		}
{
			List<SignalRegionType> theSignalRegion;
			theSignalRegion = this.getSignalRegion();
			toStringBuilder.append("signalRegion", theSignalRegion);
		}
	}

	@Override
	public String toString() {
		final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	@Override
	public void equals(final Object object, final EqualsBuilder equalsBuilder) {
		if (!(object instanceof SignalGroupAssetType)) {
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object) {
			return;
		}
		// Runs only after the type and identity checks, so the AssetType comparison always sees an
		// object of this class.
		super.equals(object, equalsBuilder);
		final SignalGroupAssetType that = ((SignalGroupAssetType) object);
		// Lists compare by content and order, so the same points in a different order make the
		// objects unequal.
		equalsBuilder.append(this.getSignalPoint(), that.getSignalPoint());
		equalsBuilder.append(this.getSignalRegion(), that.getSignalRegion());
	}

	@Override
	public boolean equals(final Object object) {
		if (!(object instanceof SignalGroupAssetType)) {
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
