package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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
 * Holds signal points, signal regions and an optional extension, marshalled in propOrder sequence.
 * Unlike SignalGroupAssetType, it extends nothing and its points use the nested SignalPoint class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignalGroupType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1",
		propOrder = {
				"signalPoint",
				"signalRegion",
				"ext"
		})
public class SignalGroupType
		implements Equals, HashCode, ToString {

	// The element type is the nested SignalPoint, not SignalPointType, so callers must add
	// SignalPoint instances.
	@XmlElement(name = "SignalPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<SignalPoint> signalPoint;
	@XmlElement(name = "SignalRegion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected List<SignalRegionType> signalRegion;
	@XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
	protected ExtType ext;
	// Unbound attributes live here. equals, hashCode and toString ignore them.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
	 * {@link SignalGroupType.SignalPoint }
	 *
	 *
	 */
	public List<SignalPoint> getSignalPoint() {
		// Lazy creation means the getter never returns null. hashCode, equals and toString create
		// the list as a side effect.
		if (signalPoint == null) {
			signalPoint = new ArrayList<SignalPoint>();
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
			signalRegion = new ArrayList<SignalRegionType>();
		}
		return this.signalRegion;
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

	@Override
	public void hashCode(final HashCodeBuilder hashCodeBuilder) {
		// The field set and order must match equals. A null ext is accepted and still contributes
		// to the hash.
		hashCodeBuilder.append(this.getSignalPoint());
		hashCodeBuilder.append(this.getSignalRegion());
		hashCodeBuilder.append(this.getExt());
	}

	@Override
	public int hashCode() {
		final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
		hashCode(hashCodeBuilder);
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public void toString(final ToStringBuilder toStringBuilder) {
		List<SignalGroupType.SignalPoint> theSignalPoint;
		theSignalPoint = this.getSignalPoint();
		toStringBuilder.append("signalPoint", theSignalPoint);
		List<SignalRegionType> theSignalRegion;
		theSignalRegion = this.getSignalRegion();
		toStringBuilder.append("signalRegion", theSignalRegion);
		ExtType theExt;
		theExt = this.getExt();
		toStringBuilder.append("ext", theExt);
	}

	@Override
	public String toString() {
		final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
		toString(toStringBuilder);
		return toStringBuilder.toString();
	}

	@Override
	public void equals(final Object object, final EqualsBuilder equalsBuilder) {
		if (!(object instanceof SignalGroupType)) {
			equalsBuilder.appendSuper(false);
			return;
		}
		if (this == object) {
			return;
		}
		final SignalGroupType that = ((SignalGroupType) object);
		// Both lists compare by content and order.
		equalsBuilder.append(this.getSignalPoint(), that.getSignalPoint());
		equalsBuilder.append(this.getSignalRegion(), that.getSignalRegion());
		equalsBuilder.append(this.getExt(), that.getExt());
	}

	@Override
	public boolean equals(final Object object) {
		if (!(object instanceof SignalGroupType)) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
		equals(object, equalsBuilder);
		return equalsBuilder.isEquals();
	}

	// Anonymous schema type (empty name) for the SignalPoint element inside a signal group. It
	// adds no fields, so every method defers to SignalPointType.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class SignalPoint
			extends com.ericsson.cablelabs.cmi.SignalPointType
			implements Equals, HashCode, ToString {


		/**
		 * Adds nothing of its own, so the hash is the inherited one and matches the inherited
		 * equality.
		 */
		@Override
		public void hashCode(final HashCodeBuilder hashCodeBuilder) {
			super.hashCode(hashCodeBuilder);
		}

		@Override
		public int hashCode() {
			final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
			hashCode(hashCodeBuilder);
			return hashCodeBuilder.toHashCode();
		}

		@Override
		public void toString(final ToStringBuilder toStringBuilder) {
			super.toString(toStringBuilder);
		}

		@Override
		public String toString() {
			final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
			toString(toStringBuilder);
			return toStringBuilder.toString();
		}

		@Override
		public void equals(final Object object, final EqualsBuilder equalsBuilder) {
			// Accepts only SignalPoint instances. From this side, a plain SignalPointType with
			// identical content is unequal.
			if (!(object instanceof SignalPoint)) {
				equalsBuilder.appendSuper(false);
				return;
			}
			if (this == object) {
				return;
			}
			// Equality rests wholly on the inherited fields.
			super.equals(object, equalsBuilder);
			final SignalPoint that = ((SignalPoint) object);
		}

		@Override
		public boolean equals(final Object object) {
			if (!(object instanceof SignalPoint)) {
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
