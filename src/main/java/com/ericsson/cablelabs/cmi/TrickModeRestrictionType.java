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
 * <p>
 * Java class for TrickModeRestrictionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrickModeRestrictionType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}TrickModeExclusion" maxOccurs="unbounded"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}TrickModeRestrictionRule" minOccurs="0"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Ext" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;attribute name="startDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 * &lt;attribute name="endDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 * &lt;attribute name="mon" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="tue" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="wed" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="thu" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="fri" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="sat" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="sun" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 * &lt;attribute name="startTime" type="{http://www.w3.org/2001/XMLSchema}time" />
 * &lt;attribute name="duration" type="{http://www.w3.org/2001/XMLSchema}duration" />
 * &lt;anyAttribute/>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrickModeRestrictionType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
        "trickModeExclusion", "trickModeRestrictionRule", "ext" })
public class TrickModeRestrictionType implements Equals, HashCode, ToString
{

    // Declared required, but the list can be empty or null until getTrickModeExclusion creates it.
    @XmlElement(name = "TrickModeExclusion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", required = true)
    protected List<TrickModeExclusionType> trickModeExclusion;

    @XmlElement(name = "TrickModeRestrictionRule", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ProcessRuleSelectorType trickModeRestrictionRule;

    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ExtType ext;

    // Nothing in this class checks that startDateTime comes before endDateTime, or that either is
    // set.
    @XmlAttribute(name = "startDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDateTime;

    @XmlAttribute(name = "endDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDateTime;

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

    @XmlAttribute(name = "duration")
    protected Duration duration;

    // Starts as an empty map and is never reassigned, so getOtherAttributes never returns null.
    // The map is left out of equals, hashCode and toString. Two objects that differ only in
    // unbound attributes therefore compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the trickModeExclusion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the trickModeExclusion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTrickModeExclusion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TrickModeExclusionType }
     * 
     * 
     */
    public List<TrickModeExclusionType> getTrickModeExclusion()
    {
        // Created on first access, so callers always get a list. hashCode, toString and equals
        // read through this getter, so a list that was never set and an empty one are treated the
        // same, and those methods may allocate it as a side effect.
        if (trickModeExclusion == null) {
            trickModeExclusion = new ArrayList<TrickModeExclusionType>();
        }
        return this.trickModeExclusion;
    }

    /**
     * Gets the value of the trickModeRestrictionRule property.
     * 
     * @return possible object is {@link ProcessRuleSelectorType }
     * 
     */
    public ProcessRuleSelectorType getTrickModeRestrictionRule()
    {
        return trickModeRestrictionRule;
    }

    /**
     * Sets the value of the trickModeRestrictionRule property.
     * 
     * @param value
     *            allowed object is {@link ProcessRuleSelectorType }
     * 
     */
    public void setTrickModeRestrictionRule(ProcessRuleSelectorType value)
    {
        this.trickModeRestrictionRule = value;
    }

    /**
     * Gets the value of the ext property.
     * 
     * @return possible object is {@link ExtType }
     * 
     */
    public ExtType getExt()
    {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value
     *            allowed object is {@link ExtType }
     * 
     */
    public void setExt(ExtType value)
    {
        this.ext = value;
    }

    /**
     * Gets the value of the startDateTime property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getStartDateTime()
    {
        return startDateTime;
    }

    /**
     * Sets the value of the startDateTime property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setStartDateTime(XMLGregorianCalendar value)
    {
        this.startDateTime = value;
    }

    /**
     * Gets the value of the endDateTime property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getEndDateTime()
    {
        return endDateTime;
    }

    /**
     * Sets the value of the endDateTime property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setEndDateTime(XMLGregorianCalendar value)
    {
        this.endDateTime = value;
    }

    /**
     * Gets the value of the mon property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isMon()
    {
        // A missing attribute reads as true, matching the schema default. Null and an explicit
        // TRUE cannot be told apart through this getter.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setMon(Boolean value)
    {
        // Passing null restores the default, so isMon returns true again.
        this.mon = value;
    }

    /**
     * Gets the value of the tue property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isTue()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setTue(Boolean value)
    {
        this.tue = value;
    }

    /**
     * Gets the value of the wed property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isWed()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setWed(Boolean value)
    {
        this.wed = value;
    }

    /**
     * Gets the value of the thu property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isThu()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setThu(Boolean value)
    {
        this.thu = value;
    }

    /**
     * Gets the value of the fri property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isFri()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setFri(Boolean value)
    {
        this.fri = value;
    }

    /**
     * Gets the value of the sat property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isSat()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSat(Boolean value)
    {
        this.sat = value;
    }

    /**
     * Gets the value of the sun property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isSun()
    {
        // Absent means true, the same rule as isMon.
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
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSun(Boolean value)
    {
        this.sun = value;
    }

    /**
     * Gets the value of the startTime property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getStartTime()
    {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setStartTime(XMLGregorianCalendar value)
    {
        this.startTime = value;
    }

    /**
     * Gets the value of the duration property.
     * 
     * @return possible object is {@link Duration }
     * 
     */
    public Duration getDuration()
    {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     * @param value
     *            allowed object is {@link Duration }
     * 
     */
    public void setDuration(Duration value)
    {
        this.duration = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes()
    {
        return otherAttributes;
    }

    // Field order here matches equals. Day flags are hashed by their effective value, so an unset
    // flag and an explicit true produce the same hash, just as equals treats them as equal.
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            List<TrickModeExclusionType> theTrickModeExclusion;
            theTrickModeExclusion = this.getTrickModeExclusion();
            // Goes through the getter, so a null list is hashed as an empty one, matching equals.
            hashCodeBuilder.append(theTrickModeExclusion);
        }
        {
            ProcessRuleSelectorType theTrickModeRestrictionRule;
            theTrickModeRestrictionRule = this.getTrickModeRestrictionRule();
            hashCodeBuilder.append(theTrickModeRestrictionRule);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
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
            // Uses isMon rather than the field, so the null default is folded to true before
            // hashing.
            boolean theMon;
            theMon = this.isMon();
            hashCodeBuilder.append(theMon);
        }
        {
            boolean theTue;
            theTue = this.isTue();
            hashCodeBuilder.append(theTue);
        }
        {
            boolean theWed;
            theWed = this.isWed();
            hashCodeBuilder.append(theWed);
        }
        {
            boolean theThu;
            theThu = this.isThu();
            hashCodeBuilder.append(theThu);
        }
        {
            boolean theFri;
            theFri = this.isFri();
            hashCodeBuilder.append(theFri);
        }
        {
            boolean theSat;
            theSat = this.isSat();
            hashCodeBuilder.append(theSat);
        }
        {
            boolean theSun;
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

    // A new builder each call, so the hash follows the current mutable fields. Mutating an
    // instance stored in a hash-based collection leaves it in the wrong bucket.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Prints the effective day flags, so an absent attribute shows as true rather than null.
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            List<TrickModeExclusionType> theTrickModeExclusion;
            theTrickModeExclusion = this.getTrickModeExclusion();
            toStringBuilder.append("trickModeExclusion", theTrickModeExclusion);
        }
        {
            ProcessRuleSelectorType theTrickModeRestrictionRule;
            theTrickModeRestrictionRule = this.getTrickModeRestrictionRule();
            toStringBuilder.append("trickModeRestrictionRule", theTrickModeRestrictionRule);
        }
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
            // The primitive from isMon is boxed here, so the output never shows null for a day
            // flag.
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
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Compares the same fields, in the same order, as hashCode(HashCodeBuilder). Day flags are
    // compared after defaulting, so mon absent on one side and TRUE on the other still match.
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // A null or foreign argument fails instanceof and marks the builder unequal before any
        // cast.
        if (!(object instanceof TrickModeRestrictionType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final TrickModeRestrictionType that = ((TrickModeRestrictionType) object);
        {
            List<TrickModeExclusionType> lhsTrickModeExclusion;
            lhsTrickModeExclusion = this.getTrickModeExclusion();
            List<TrickModeExclusionType> rhsTrickModeExclusion;
            rhsTrickModeExclusion = that.getTrickModeExclusion();
            // Both sides go through the getter, so null and empty lists compare equal. Element
            // order matters, because the lists are compared position by position.
            equalsBuilder.append(lhsTrickModeExclusion, rhsTrickModeExclusion);
        }
        {
            ProcessRuleSelectorType lhsTrickModeRestrictionRule;
            lhsTrickModeRestrictionRule = this.getTrickModeRestrictionRule();
            ProcessRuleSelectorType rhsTrickModeRestrictionRule;
            rhsTrickModeRestrictionRule = that.getTrickModeRestrictionRule();
            equalsBuilder.append(lhsTrickModeRestrictionRule, rhsTrickModeRestrictionRule);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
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
            // Compares effective values: absent counts as true on each side.
            boolean lhsMon;
            lhsMon = this.isMon();
            boolean rhsMon;
            rhsMon = that.isMon();
            equalsBuilder.append(lhsMon, rhsMon);
        }
        {
            boolean lhsTue;
            lhsTue = this.isTue();
            boolean rhsTue;
            rhsTue = that.isTue();
            equalsBuilder.append(lhsTue, rhsTue);
        }
        {
            boolean lhsWed;
            lhsWed = this.isWed();
            boolean rhsWed;
            rhsWed = that.isWed();
            equalsBuilder.append(lhsWed, rhsWed);
        }
        {
            boolean lhsThu;
            lhsThu = this.isThu();
            boolean rhsThu;
            rhsThu = that.isThu();
            equalsBuilder.append(lhsThu, rhsThu);
        }
        {
            boolean lhsFri;
            lhsFri = this.isFri();
            boolean rhsFri;
            rhsFri = that.isFri();
            equalsBuilder.append(lhsFri, rhsFri);
        }
        {
            boolean lhsSat;
            lhsSat = this.isSat();
            boolean rhsSat;
            rhsSat = that.isSat();
            equalsBuilder.append(lhsSat, rhsSat);
        }
        {
            boolean lhsSun;
            lhsSun = this.isSun();
            boolean rhsSun;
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
    public boolean equals(Object object)
    {
        // Short-circuits null and foreign types before a builder is allocated.
        if (!(object instanceof TrickModeRestrictionType)) {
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
