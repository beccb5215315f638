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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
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
 * <p>Java class for PlacementOpportunityGroupType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacementOpportunityGroupType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", propOrder = {
    "placementOpportunityTemporalContraints",
    "placementOpportunityAssociationRule",
    "placementOpportunityPoint",
    "placementOpportunityRegion"
})
public class PlacementOpportunityGroupType
    extends AssetType
    implements Equals, HashCode, ToString
{

    // JAXB reads and writes these fields directly, not through the getters, so an absent element
    // leaves its list null until a getter is called. Output element order follows propOrder, so
    // renaming a field also means renaming it there.
    @XmlElement(name = "PlacementOpportunityTemporalContraints", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected List<PlacementOpportunityTemporalContraints> placementOpportunityTemporalContraints;
    @XmlElement(name = "PlacementOpportunityAssociationRule", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected List<ProcessRuleSelectorType> placementOpportunityAssociationRule;
    // Entries are the nested PlacementOpportunityPoint subclass, not PlacementOpportunityPointType
    // itself, so each point binds to the group's anonymous element type.
    @XmlElement(name = "PlacementOpportunityPoint", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected List<PlacementOpportunityGroupType.PlacementOpportunityPoint> placementOpportunityPoint;
    @XmlElement(name = "PlacementOpportunityRegion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected List<PlacementOpportunityRegionType> placementOpportunityRegion;

    /**
     * Gets the value of the placementOpportunityTemporalContraints property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the placementOpportunityTemporalContraints property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlacementOpportunityTemporalContraints().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints }
     * 
     * 
     */
    public List<PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints> getPlacementOpportunityTemporalContraints() {
        // The list is created on first access, so this getter never returns null. Because
        // hashCode, equals and toString all go through the getters, an absent list and an empty
        // list compare equal and hash the same. Calling any of them also leaves the field set to
        // an empty list.
        if (placementOpportunityTemporalContraints == null) {
            placementOpportunityTemporalContraints = new ArrayList<PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints>();
        }
        return this.placementOpportunityTemporalContraints;
    }

    /**
     * Gets the value of the placementOpportunityAssociationRule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the placementOpportunityAssociationRule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlacementOpportunityAssociationRule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProcessRuleSelectorType }
     * 
     * 
     */
    public List<ProcessRuleSelectorType> getPlacementOpportunityAssociationRule() {
        // Created on first access, as for the temporal constraints list, so callers can add to the
        // result without a null check.
        if (placementOpportunityAssociationRule == null) {
            placementOpportunityAssociationRule = new ArrayList<ProcessRuleSelectorType>();
        }
        return this.placementOpportunityAssociationRule;
    }

    /**
     * Gets the value of the placementOpportunityPoint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the placementOpportunityPoint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlacementOpportunityPoint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PlacementOpportunityGroupType.PlacementOpportunityPoint }
     * 
     * 
     */
    public List<PlacementOpportunityGroupType.PlacementOpportunityPoint> getPlacementOpportunityPoint() {
        // Created on first access. Items added here must be the nested PlacementOpportunityPoint
        // type.
        if (placementOpportunityPoint == null) {
            placementOpportunityPoint = new ArrayList<PlacementOpportunityGroupType.PlacementOpportunityPoint>();
        }
        return this.placementOpportunityPoint;
    }

    /**
     * Gets the value of the placementOpportunityRegion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the placementOpportunityRegion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlacementOpportunityRegion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PlacementOpportunityRegionType }
     * 
     * 
     */
    public List<PlacementOpportunityRegionType> getPlacementOpportunityRegion() {
        // Created on first access, like the other three lists of this class.
        if (placementOpportunityRegion == null) {
            placementOpportunityRegion = new ArrayList<PlacementOpportunityRegionType>();
        }
        return this.placementOpportunityRegion;
    }

    // The superclass state goes in first, then the four lists in the same set that equals
    // compares, so equal groups hash equal. List hashes depend on element order, so the same items
    // in another order give a different hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(getPlacementOpportunityTemporalContraints());
        hashCodeBuilder.append(getPlacementOpportunityAssociationRule());
        hashCodeBuilder.append(getPlacementOpportunityPoint());
        hashCodeBuilder.append(getPlacementOpportunityRegion());
    }

    // A fresh builder is used on each call, so the result depends only on the current field
    // values. Mutating a group that is held as a key in a hash map changes its hash.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // The getters create any null list as a side effect, so printing a group can change its fields
    // from null to empty.
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        {
            List<PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints> thePlacementOpportunityTemporalContraints;
            thePlacementOpportunityTemporalContraints = this.getPlacementOpportunityTemporalContraints();
            toStringBuilder.append("placementOpportunityTemporalContraints", thePlacementOpportunityTemporalContraints);
        }
        {
            List<ProcessRuleSelectorType> thePlacementOpportunityAssociationRule;
            thePlacementOpportunityAssociationRule = this.getPlacementOpportunityAssociationRule();
            toStringBuilder.append("placementOpportunityAssociationRule", thePlacementOpportunityAssociationRule);
        }
        {
            List<PlacementOpportunityGroupType.PlacementOpportunityPoint> thePlacementOpportunityPoint;
            thePlacementOpportunityPoint = this.getPlacementOpportunityPoint();
            toStringBuilder.append("placementOpportunityPoint", thePlacementOpportunityPoint);
        }
        {
            List<PlacementOpportunityRegionType> thePlacementOpportunityRegion;
            thePlacementOpportunityRegion = this.getPlacementOpportunityRegion();
            toStringBuilder.append("placementOpportunityRegion", thePlacementOpportunityRegion);
        }
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // This adds to a caller-supplied builder and returns nothing. A non-matching type records
    // false. The same reference returns early and leaves the builder as it was. Otherwise the
    // superclass fields are compared before the four lists.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof PlacementOpportunityGroupType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // This must run before the list comparisons so the inherited AssetType state is part of
        // the result.
        super.equals(object, equalsBuilder);
        final PlacementOpportunityGroupType that = ((PlacementOpportunityGroupType) object);
        // Lists are compared element by element in order, so reordering items makes two groups
        // unequal.
        equalsBuilder.append(getPlacementOpportunityTemporalContraints(), that.getPlacementOpportunityTemporalContraints());
        equalsBuilder.append(getPlacementOpportunityAssociationRule(), that.getPlacementOpportunityAssociationRule());
        equalsBuilder.append(getPlacementOpportunityPoint(), that.getPlacementOpportunityPoint());
        equalsBuilder.append(getPlacementOpportunityRegion(), that.getPlacementOpportunityRegion());
    }

    // A null argument fails the instanceof test and returns false. The identity check comes after
    // it and only short-cuts the builder.
    public boolean equals(Object object) {
        if (!(object instanceof PlacementOpportunityGroupType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ext"
    })
    public static class PlacementOpportunityTemporalContraints
        implements Equals, HashCode, ToString
    {

        // Ext is the only child element. Every other property of this type is an XML attribute.
        @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
        protected ExtType ext;
        // startDateTime and endDateTime carry a full xs:dateTime. startTime below is an xs:time,
        // so only its time-of-day fields are meaningful.
        @XmlAttribute(name = "startDateTime")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar startDateTime;
        @XmlAttribute(name = "endDateTime")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar endDateTime;
        // Each day flag stays null when the attribute is absent. The is*() getters then report
        // true, while a null field is left out of marshalled output.
        @XmlAttribute(name = "mon")
        protected Boolean mon;
        @XmlAttribute(name = "tue")
        protected Boolean tue;
        @XmlAttribute(name = "wed")
        protected Boolean wed;
        @XmlAttribute(name = "thu")
        protected Boolean thu;
        @XmlAttribute(name = "fri")
        protected Boolean fri;
        @XmlAttribute(name = "sat")
        protected Boolean sat;
        @XmlAttribute(name = "sun")
        protected Boolean sun;
        @XmlAttribute(name = "startTime")
        @XmlSchemaType(name = "time")
        protected XMLGregorianCalendar startTime;
        // The duration is kept as an xs:duration. No check here relates it to startTime or to the
        // date range.
        @XmlAttribute(name = "duration")
        protected Duration duration;
        // This collects attributes on the element that match none of the fields above. It is never
        // null and has no setter. It is also left out of equals, hashCode and toString, so two
        // constraints that differ only here compare equal.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
         * @param value
         *     allowed object is
         *     {@link ExtType }
         *     
         */
        public void setExt(ExtType value) {
            this.ext = value;
        }

        /**
         * Gets the value of the startDateTime property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getStartDateTime() {
            return startDateTime;
        }

        /**
         * Sets the value of the startDateTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setStartDateTime(XMLGregorianCalendar value) {
            this.startDateTime = value;
        }

        /**
         * Gets the value of the endDateTime property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getEndDateTime() {
            return endDateTime;
        }

        /**
         * Sets the value of the endDateTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setEndDateTime(XMLGregorianCalendar value) {
            this.endDateTime = value;
        }

        /**
         * Gets the value of the mon property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isMon() {
            // An absent attribute means true. As a result, isMon() and equals cannot tell
            // setMon(null) from setMon(Boolean.TRUE), although only the latter writes the
            // attribute on output.
            if (mon == null) {
                return true;
            } else {
                return mon;
            }
        }

        /**
         * Sets the value of the mon property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setMon(Boolean value) {
            // This takes a Boolean so that null can be passed to drop the attribute, which
            // restores the default of true.
            this.mon = value;
        }

        /**
         * Gets the value of the tue property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isTue() {
            // Null means true, as for mon.
            if (tue == null) {
                return true;
            } else {
                return tue;
            }
        }

        /**
         * Sets the value of the tue property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setTue(Boolean value) {
            this.tue = value;
        }

        /**
         * Gets the value of the wed property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isWed() {
            // Null means true, as for mon.
            if (wed == null) {
                return true;
            } else {
                return wed;
            }
        }

        /**
         * Sets the value of the wed property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setWed(Boolean value) {
            this.wed = value;
        }

        /**
         * Gets the value of the thu property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isThu() {
            // Null means true, as for mon.
            if (thu == null) {
                return true;
            } else {
                return thu;
            }
        }

        /**
         * Sets the value of the thu property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setThu(Boolean value) {
            this.thu = value;
        }

        /**
         * Gets the value of the fri property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isFri() {
            // Null means true, as for mon.
            if (fri == null) {
                return true;
            } else {
                return fri;
            }
        }

        /**
         * Sets the value of the fri property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setFri(Boolean value) {
            this.fri = value;
        }

        /**
         * Gets the value of the sat property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isSat() {
            // Null means true, as for mon.
            if (sat == null) {
                return true;
            } else {
                return sat;
            }
        }

        /**
         * Sets the value of the sat property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setSat(Boolean value) {
            this.sat = value;
        }

        /**
         * Gets the value of the sun property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isSun() {
            // Null means true, as for mon.
            if (sun == null) {
                return true;
            } else {
                return sun;
            }
        }

        /**
         * Sets the value of the sun property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setSun(Boolean value) {
            this.sun = value;
        }

        /**
         * Gets the value of the startTime property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getStartTime() {
            return startTime;
        }

        /**
         * Sets the value of the startTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setStartTime(XMLGregorianCalendar value) {
            this.startTime = value;
        }

        /**
         * Gets the value of the duration property.
         * 
         * @return
         *     possible object is
         *     {@link Duration }
         *     
         */
        public Duration getDuration() {
            return duration;
        }

        /**
         * Sets the value of the duration property.
         * 
         * @param value
         *     allowed object is
         *     {@link Duration }
         *     
         */
        public void setDuration(Duration value) {
            this.duration = value;
        }

        // This returns the live map, so entries put here are written out as extra attributes on
        // marshalling.
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

        // The day flags go in through the is*() getters, so an unset flag hashes the same as an
        // explicit true. otherAttributes is not included.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            hashCodeBuilder.append(getExt());
            hashCodeBuilder.append(getStartDateTime());
            hashCodeBuilder.append(getEndDateTime());
            hashCodeBuilder.append(isMon());
            hashCodeBuilder.append(isTue());
            hashCodeBuilder.append(isWed());
            hashCodeBuilder.append(isThu());
            hashCodeBuilder.append(isFri());
            hashCodeBuilder.append(isSat());
            hashCodeBuilder.append(isSun());
            hashCodeBuilder.append(getStartTime());
            hashCodeBuilder.append(getDuration());
        }

        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        public void toString(ToStringBuilder toStringBuilder) {
            {
                ExtType theExt;
                theExt = this.getExt();
                toStringBuilder.append("ext", theExt);
            }
            {
                XMLGregorianCalendar theStartDateTime;
                theStartDateTime = this.getStartDateTime();
                toStringBuilder.append("startDateTime", theStartDateTime);
            }
            {
                XMLGregorianCalendar theEndDateTime;
                theEndDateTime = this.getEndDateTime();
                toStringBuilder.append("endDateTime", theEndDateTime);
            }
            {
                Boolean theMon;
                // This boxes the defaulted value, so an unset flag prints as true rather than
                // null.
                theMon = this.isMon();
                toStringBuilder.append("mon", theMon);
            }
            {
                Boolean theTue;
                theTue = this.isTue();
                toStringBuilder.append("tue", theTue);
            }
            {
                Boolean theWed;
                theWed = this.isWed();
                toStringBuilder.append("wed", theWed);
            }
            {
                Boolean theThu;
                theThu = this.isThu();
                toStringBuilder.append("thu", theThu);
            }
            {
                Boolean theFri;
                theFri = this.isFri();
                toStringBuilder.append("fri", theFri);
            }
            {
                Boolean theSat;
                theSat = this.isSat();
                toStringBuilder.append("sat", theSat);
            }
            {
                Boolean theSun;
                theSun = this.isSun();
                toStringBuilder.append("sun", theSun);
            }
            {
                XMLGregorianCalendar theStartTime;
                theStartTime = this.getStartTime();
                toStringBuilder.append("startTime", theStartTime);
            }
            {
                Duration theDuration;
                theDuration = this.getDuration();
                toStringBuilder.append("duration", theDuration);
            }
        }

        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Fields are compared through the getters, so defaulted day flags match explicit true
        // values. otherAttributes is never compared. A non-matching type records false, and the
        // same reference leaves the builder unchanged.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints that = ((PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints) object);
            equalsBuilder.append(getExt(), that.getExt());
            equalsBuilder.append(getStartDateTime(), that.getStartDateTime());
            equalsBuilder.append(getEndDateTime(), that.getEndDateTime());
            // Unset and true compare equal here because isMon() substitutes true for null.
            equalsBuilder.append(isMon(), that.isMon());
            equalsBuilder.append(isTue(), that.isTue());
            equalsBuilder.append(isWed(), that.isWed());
            equalsBuilder.append(isThu(), that.isThu());
            equalsBuilder.append(isFri(), that.isFri());
            equalsBuilder.append(isSat(), that.isSat());
            equalsBuilder.append(isSun(), that.isSun());
            equalsBuilder.append(getStartTime(), that.getStartTime());
            equalsBuilder.append(getDuration(), that.getDuration());
        }

        public boolean equals(Object object) {
            if (!(object instanceof PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints)) {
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PlacementOpportunityPoint
        extends PlacementOpportunityPointType
        implements Equals, HashCode, ToString
    {


        /**
         * This subclass adds no fields, so its hash is exactly the inherited
         * PlacementOpportunityPointType hash computed on a new builder.
         */
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            super.hashCode(hashCodeBuilder);
        }

        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        public void toString(ToStringBuilder toStringBuilder) {
            super.toString(toStringBuilder);
        }

        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        /**
         * The instanceof test requires this nested type. Past it, the comparison is entirely the
         * inherited fields.
         */
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof PlacementOpportunityGroupType.PlacementOpportunityPoint)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            super.equals(object, equalsBuilder);
            final PlacementOpportunityGroupType.PlacementOpportunityPoint that = ((PlacementOpportunityGroupType.PlacementOpportunityPoint) object);
        }

        /**
         * A null argument fails the instanceof test and returns false.
         */
        public boolean equals(Object object) {
            if (!(object instanceof PlacementOpportunityGroupType.PlacementOpportunityPoint)) {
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
