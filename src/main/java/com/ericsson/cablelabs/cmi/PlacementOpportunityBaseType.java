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
 * <p>Java class for PlacementOpportunityBaseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name=&quot;PlacementOpportunityBaseType&quot;&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base=&quot;{http://www.w3.org/2001/XMLSchema}anyType&quot;&gt;
 *       &lt;sequence&gt;
 *         &lt;element name=&quot;PlacementOpportunityOwnerRule&quot; type=&quot;{http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1}ProcessRuleSelectorType&quot; minOccurs=&quot;0&quot;/&gt;
 *         &lt;element name=&quot;Ext&quot; type=&quot;{http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1}ExtType&quot; minOccurs=&quot;0&quot;/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name=&quot;placementOpportunityID&quot; use=&quot;required&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}string&quot; /&gt;
 *       &lt;attribute name=&quot;typeOfPlacementOpportunity&quot; use=&quot;required&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}string&quot; /&gt;
 *       &lt;attribute name=&quot;poGroupIndex&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}long&quot; /&gt;
 *       &lt;attribute name=&quot;order&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}unsignedInt&quot; /&gt;
 *       &lt;attribute name=&quot;startDateTime&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}dateTime&quot; /&gt;
 *       &lt;attribute name=&quot;endDateTime&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}dateTime&quot; /&gt;
 *       &lt;attribute name=&quot;mon&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;tue&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;wed&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;thu&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;fri&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;sat&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;sun&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}boolean&quot; /&gt;
 *       &lt;attribute name=&quot;startTime&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}time&quot; /&gt;
 *       &lt;attribute name=&quot;duration&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}duration&quot; /&gt;
 *       &lt;anyAttribute namespace='##other'/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacementOpportunityBaseType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", propOrder = {
    "placementOpportunityOwnerRule",
    "ext"
})
@XmlSeeAlso({
    // Lists the subclasses so that a JAXB context built for this type also knows them and can
    // write and read a derived instance under its own type.
    PlacementOpportunityRegionType.class,
    PlacementOpportunityPointType.class
})
public class PlacementOpportunityBaseType implements Equals, HashCode, ToString
{

    // Elements are written in propOrder sequence, owner rule before Ext, as in the schema
    // sequence; attributes carry no order.
    @XmlElement(name = "PlacementOpportunityOwnerRule", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected ProcessRuleSelectorType placementOpportunityOwnerRule;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected ExtType ext;
    // Marked required for the schema, yet the field is null on a newly built object until set.
    @XmlAttribute(name = "placementOpportunityID", required = true)
    protected String placementOpportunityID;
    // Required in the schema like placementOpportunityID, and likewise null until set.
    @XmlAttribute(name = "typeOfPlacementOpportunity", required = true)
    protected String typeOfPlacementOpportunity;
    // Optional xsd:long, so null means the attribute was absent rather than zero.
    @XmlAttribute(name = "poGroupIndex")
    protected Long poGroupIndex;
    // Held as Long because xsd:unsignedInt reaches 4294967295, above Integer.MAX_VALUE of
    // 2147483647; nothing here rejects a negative value set from Java.
    @XmlAttribute(name = "order")
    @XmlSchemaType(name = "unsignedInt")
    protected Long order;
    @XmlAttribute(name = "startDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDateTime;
    @XmlAttribute(name = "endDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDateTime;
    // The day flags are Boolean, not boolean, so an absent attribute stays apart from an explicit
    // true or false; with field access JAXB reads and writes these fields directly and never goes
    // through the defaulting getters.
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
    // xsd:time holds only a time of day, unlike startDateTime and endDateTime; all three share one
    // Java type, so the schema type annotation decides which lexical form is written.
    @XmlAttribute(name = "startTime")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar startTime;
    // No schema type hint is needed, as Duration binds to xsd:duration by default.
    @XmlAttribute(name = "duration")
    protected Duration duration;
    // Collects attributes from other namespaces that have no typed field; they take no part in
    // equals, hashCode or toString, so two objects differing only here are equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the placementOpportunityOwnerRule property.
     * 
     * @return
     *     possible object is
     *     {@link ProcessRuleSelectorType }
     *     
     */
    public ProcessRuleSelectorType getPlacementOpportunityOwnerRule() {
        // Null when the optional owner rule element is absent.
        return placementOpportunityOwnerRule;
    }

    /**
     * Sets the value of the placementOpportunityOwnerRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProcessRuleSelectorType }
     *     
     */
    public void setPlacementOpportunityOwnerRule(ProcessRuleSelectorType value) {
        this.placementOpportunityOwnerRule = value;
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
        // Null when the optional Ext element is absent.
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
     * Gets the value of the placementOpportunityID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlacementOpportunityID() {
        return placementOpportunityID;
    }

    /**
     * Sets the value of the placementOpportunityID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlacementOpportunityID(String value) {
        this.placementOpportunityID = value;
    }

    /**
     * Gets the value of the typeOfPlacementOpportunity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypeOfPlacementOpportunity() {
        return typeOfPlacementOpportunity;
    }

    /**
     * Sets the value of the typeOfPlacementOpportunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypeOfPlacementOpportunity(String value) {
        this.typeOfPlacementOpportunity = value;
    }

    /**
     * Gets the value of the poGroupIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPoGroupIndex() {
        return poGroupIndex;
    }

    /**
     * Sets the value of the poGroupIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPoGroupIndex(Long value) {
        this.poGroupIndex = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOrder(Long value) {
        this.order = value;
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
        // Returns the stored calendar itself; XMLGregorianCalendar is mutable, so changing the
        // returned object changes this one.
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
        // Returns the stored calendar itself, so changes to it show up in this object.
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
        // An absent mon attribute reads as true, so a schedule that leaves out the day flags
        // applies on every day; only an explicit false excludes Monday.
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
        // Passing null clears the attribute so it is left out when marshalled, while isMon still
        // reports true.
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
        // As with isMon, an unset tue counts as true and only an explicit false excludes the day.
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
        // As with isMon, an unset wed counts as true and only an explicit false excludes the day.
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
        // As with isMon, an unset thu counts as true and only an explicit false excludes the day.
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
        // As with isMon, an unset fri counts as true and only an explicit false excludes the day.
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
        // As with isMon, an unset sat counts as true and only an explicit false excludes the day.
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
        // As with isMon, an unset sun counts as true and only an explicit false excludes the day.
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
        // Returns the stored calendar itself, so changes to it show up in this object.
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
        // Null when the duration attribute is absent.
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
        // Returns the stored map itself, never a copy, so callers add or remove attributes
        // directly and there is no setter.
        return otherAttributes;
    }

    // Must append exactly the properties that equals compares, or equal objects could hash
    // differently; the append order also fixes the resulting hash value.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {

        {
            ProcessRuleSelectorType theMetaDataEvaluatorSelectorType;
            theMetaDataEvaluatorSelectorType = this.getPlacementOpportunityOwnerRule();
            hashCodeBuilder.append(theMetaDataEvaluatorSelectorType);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            String thePlacementOpportunityID;
            thePlacementOpportunityID = this.getPlacementOpportunityID();
            hashCodeBuilder.append(thePlacementOpportunityID);
        }
        {
            String theTypeOfPlacementOpportunity;
            theTypeOfPlacementOpportunity = this.getTypeOfPlacementOpportunity();
            hashCodeBuilder.append(theTypeOfPlacementOpportunity);
        }
        {
            Long thePoGroupIndex;
            thePoGroupIndex = this.getPoGroupIndex();
            hashCodeBuilder.append(thePoGroupIndex);
        }
        {
            Long theOrder;
            theOrder = this.getOrder();
            hashCodeBuilder.append(theOrder);
        }
        {
            XMLGregorianCalendar theStartDateTime;
            theStartDateTime = this.getStartDateTime();
            hashCodeBuilder.append(theStartDateTime);
        }
        {
            XMLGregorianCalendar theEndDateTime;
            theEndDateTime = this.getEndDateTime();
            hashCodeBuilder.append(theEndDateTime);
        }
        {
            // The day flags are hashed through the is-getters, matching equals; an unset day
            // hashes the same as an explicit true, which keeps equal objects on equal hashes.
            Boolean theMon;
            theMon = this.isMon();
            hashCodeBuilder.append(theMon);
        }
        {
            Boolean theTue;
            theTue = this.isTue();
            hashCodeBuilder.append(theTue);
        }
        {
            Boolean theWed;
            theWed = this.isWed();
            hashCodeBuilder.append(theWed);
        }
        {
            Boolean theThu;
            theThu = this.isThu();
            hashCodeBuilder.append(theThu);
        }
        {
            Boolean theFri;
            theFri = this.isFri();
            hashCodeBuilder.append(theFri);
        }
        {
            Boolean theSat;
            theSat = this.isSat();
            hashCodeBuilder.append(theSat);
        }
        {
            Boolean theSun;
            theSun = this.isSun();
            hashCodeBuilder.append(theSun);
        }
        {
            XMLGregorianCalendar theStartTime;
            theStartTime = this.getStartTime();
            hashCodeBuilder.append(theStartTime);
        }
        {
            Duration theDuration;
            theDuration = this.getDuration();
            hashCodeBuilder.append(theDuration);
        }

    }

    @Override
    public int hashCode() {
        // Delegates to hashCode(HashCodeBuilder) so the list of properties lives in one place.
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        {
            this.hashCode(hashCodeBuilder);
        }
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            ProcessRuleSelectorType thePlacementOpportunityOwnerRule;
            thePlacementOpportunityOwnerRule = this.getPlacementOpportunityOwnerRule();
            toStringBuilder.append("placementOpportunityOwnerRule", thePlacementOpportunityOwnerRule);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String thePlacementOpportunityID;
            thePlacementOpportunityID = this.getPlacementOpportunityID();
            toStringBuilder.append("placementOpportunityID", thePlacementOpportunityID);
        }
        {
            String theTypeOfPlacementOpportunity;
            theTypeOfPlacementOpportunity = this.getTypeOfPlacementOpportunity();
            toStringBuilder.append("typeOfPlacementOpportunity", theTypeOfPlacementOpportunity);
        }
        {
            Long thePoGroupIndex;
            thePoGroupIndex = this.getPoGroupIndex();
            toStringBuilder.append("poGroupIndex", thePoGroupIndex);
        }
        {
            Long theOrder;
            theOrder = this.getOrder();
            toStringBuilder.append("order", theOrder);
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
            // Day flags print their effective value, so an unset day shows as true here.
            Boolean theMon;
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

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        {
            // The field list comes from toString(ToStringBuilder), which shares its order with
            // equals and hashCode.
            this.toString(toStringBuilder);
        }
        return toStringBuilder.toString();
    }

    // Feeds a caller-supplied builder instead of returning a result, so several comparisons can be
    // gathered in one builder.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A null or a different type marks the whole builder unequal through appendSuper(false),
        // since instanceof is false for null.
        if (!(object instanceof PlacementOpportunityBaseType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        // For the same instance nothing is appended, so the builder keeps whatever result it
        // already holds.
        if (this == object) {
            return ;
        }
        // From here every property is appended in the same order as in hashCode and toString;
        // adding a field means adding it to all three.
        final PlacementOpportunityBaseType that = ((PlacementOpportunityBaseType) object);
        {
            ProcessRuleSelectorType lhsPlacementOpportunityOwnerRule;
            lhsPlacementOpportunityOwnerRule = this.getPlacementOpportunityOwnerRule();
            ProcessRuleSelectorType rhsPlacementOpportunityOwnerRule;
            rhsPlacementOpportunityOwnerRule = that.getPlacementOpportunityOwnerRule();
            equalsBuilder.append(lhsPlacementOpportunityOwnerRule, rhsPlacementOpportunityOwnerRule);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            String lhsPlacementOpportunityID;
            lhsPlacementOpportunityID = this.getPlacementOpportunityID();
            String rhsPlacementOpportunityID;
            rhsPlacementOpportunityID = that.getPlacementOpportunityID();
            equalsBuilder.append(lhsPlacementOpportunityID, rhsPlacementOpportunityID);
        }
        {
            String lhsTypeOfPlacementOpportunity;
            lhsTypeOfPlacementOpportunity = this.getTypeOfPlacementOpportunity();
            String rhsTypeOfPlacementOpportunity;
            rhsTypeOfPlacementOpportunity = that.getTypeOfPlacementOpportunity();
            equalsBuilder.append(lhsTypeOfPlacementOpportunity, rhsTypeOfPlacementOpportunity);
        }
        {
            Long lhsPoGroupIndex;
            lhsPoGroupIndex = this.getPoGroupIndex();
            Long rhsPoGroupIndex;
            rhsPoGroupIndex = that.getPoGroupIndex();
            equalsBuilder.append(lhsPoGroupIndex, rhsPoGroupIndex);
        }
        {
            Long lhsOrder;
            lhsOrder = this.getOrder();
            Long rhsOrder;
            rhsOrder = that.getOrder();
            equalsBuilder.append(lhsOrder, rhsOrder);
        }
        {
            XMLGregorianCalendar lhsStartDateTime;
            lhsStartDateTime = this.getStartDateTime();
            XMLGregorianCalendar rhsStartDateTime;
            rhsStartDateTime = that.getStartDateTime();
            equalsBuilder.append(lhsStartDateTime, rhsStartDateTime);
        }
        {
            XMLGregorianCalendar lhsEndDateTime;
            lhsEndDateTime = this.getEndDateTime();
            XMLGregorianCalendar rhsEndDateTime;
            rhsEndDateTime = that.getEndDateTime();
            equalsBuilder.append(lhsEndDateTime, rhsEndDateTime);
        }
        {
            // The day flags are compared through isMon and its siblings, not the fields, so an
            // unset day and a day set to true count as equal even though only the second one
            // writes the attribute when marshalled.
            Boolean lhsMon;
            lhsMon = this.isMon();
            Boolean rhsMon;
            rhsMon = that.isMon();
            equalsBuilder.append(lhsMon, rhsMon);
        }
        {
            Boolean lhsTue;
            lhsTue = this.isTue();
            Boolean rhsTue;
            rhsTue = that.isTue();
            equalsBuilder.append(lhsTue, rhsTue);
        }
        {
            Boolean lhsWed;
            lhsWed = this.isWed();
            Boolean rhsWed;
            rhsWed = that.isWed();
            equalsBuilder.append(lhsWed, rhsWed);
        }
        {
            Boolean lhsThu;
            lhsThu = this.isThu();
            Boolean rhsThu;
            rhsThu = that.isThu();
            equalsBuilder.append(lhsThu, rhsThu);
        }
        {
            Boolean lhsFri;
            lhsFri = this.isFri();
            Boolean rhsFri;
            rhsFri = that.isFri();
            equalsBuilder.append(lhsFri, rhsFri);
        }
        {
            Boolean lhsSat;
            lhsSat = this.isSat();
            Boolean rhsSat;
            rhsSat = that.isSat();
            equalsBuilder.append(lhsSat, rhsSat);
        }
        {
            Boolean lhsSun;
            lhsSun = this.isSun();
            Boolean rhsSun;
            rhsSun = that.isSun();
            equalsBuilder.append(lhsSun, rhsSun);
        }
        {
            XMLGregorianCalendar lhsStartTime;
            lhsStartTime = this.getStartTime();
            XMLGregorianCalendar rhsStartTime;
            rhsStartTime = that.getStartTime();
            equalsBuilder.append(lhsStartTime, rhsStartTime);
        }
        {
            Duration lhsDuration;
            lhsDuration = this.getDuration();
            Duration rhsDuration;
            rhsDuration = that.getDuration();
            equalsBuilder.append(lhsDuration, rhsDuration);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Null lands here too and gives false.
        if (!(object instanceof PlacementOpportunityBaseType)) {
            return false;
        }
        // Shortcut for the same instance, which skips building a comparison.
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        {
            this.equals(object, equalsBuilder);
        }
        // True only if every appended property pair matched.
        return equalsBuilder.isEquals();
    }

}
