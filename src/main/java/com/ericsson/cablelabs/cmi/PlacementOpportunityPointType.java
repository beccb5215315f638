/*
 * Maps the PlacementOpportunityPointType XML complex type onto a Java bean that extends
 * PlacementOpportunityBaseType and adds an optional signal point reference and an optional inline
 * signal point. JAXB reads and writes the two fields directly, in the propOrder sequence:
 * signalPointRef, then signalPoint. Hashing, string output and equality each run the inherited
 * PlacementOpportunityBaseType logic first and then append this class's two fields. The overloads
 * that take a builder are where subclasses chain in; the no-argument forms only create a JAXB
 * builder, delegate to them and return the builder's result.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>Java class for PlacementOpportunityPointType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacementOpportunityPointType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", propOrder = {
    "signalPointRef",
    "signalPoint"
})
@XmlSeeAlso({
    // Registering the nested group point subclass here lets a JAXB context built from this type
    // also bind that subclass.
    PlacementOpportunityGroupType.PlacementOpportunityPoint.class
})
public class PlacementOpportunityPointType
    extends PlacementOpportunityBaseType
    implements Equals, HashCode, ToString
{

    // Neither element is marked required, so either field may stay null after unmarshalling, and
    // the accessors return and accept null without checks.
    @XmlElement(name = "SignalPointRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected AssetRefType signalPointRef;
    @XmlElement(name = "SignalPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected SignalPointType signalPoint;

    /**
     * Gets the value of the signalPointRef property.
     * 
     * @return
     *     possible object is
     *     {@link AssetRefType }
     *     
     */
    public AssetRefType getSignalPointRef() {
        return signalPointRef;
    }

    /**
     * Sets the value of the signalPointRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetRefType }
     *     
     */
    public void setSignalPointRef(AssetRefType value) {
        this.signalPointRef = value;
    }

    /**
     * Gets the value of the signalPoint property.
     * 
     * @return
     *     possible object is
     *     {@link SignalPointType }
     *     
     */
    public SignalPointType getSignalPoint() {
        return signalPoint;
    }

    /**
     * Sets the value of the signalPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignalPointType }
     *     
     */
    public void setSignalPoint(SignalPointType value) {
        this.signalPoint = value;
    }

    // Appends the inherited state first and then signalPointRef and signalPoint. These are the
    // same fields equals compares, which keeps equal objects on equal hash codes.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(getSignalPointRef());
        hashCodeBuilder.append(getSignalPoint());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        {
            AssetRefType theSignalPointRef;
            theSignalPointRef = this.getSignalPointRef();
            toStringBuilder.append("signalPointRef", theSignalPointRef);
        }
        {
            SignalPointType theSignalPoint;
            theSignalPoint = this.getSignalPoint();
            toStringBuilder.append("signalPoint", theSignalPoint);
        }
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // An argument that is not a PlacementOpportunityPointType, null included, marks the builder
    // unequal through appendSuper(false). The same instance returns without appending anything, so
    // the builder's result is left as it was.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof PlacementOpportunityPointType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        super.equals(object, equalsBuilder);
        final PlacementOpportunityPointType that = ((PlacementOpportunityPointType) object);
        equalsBuilder.append(getSignalPointRef(), that.getSignalPointRef());
        equalsBuilder.append(getSignalPoint(), that.getSignalPoint());
    }

    // The instanceof test also admits subclasses. Past the type and identity checks, the builder
    // overload decides the result by walking the superclass fields before these two.
    public boolean equals(Object object) {
        if (!(object instanceof PlacementOpportunityPointType)) {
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
