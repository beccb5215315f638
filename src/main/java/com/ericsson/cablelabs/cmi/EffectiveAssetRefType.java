package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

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
 * <P/>
 * Java class for EffectiveAssetRefType complex type.
 * <P/>
 * <P/>
 * The following schema fragment specifies the expected content contained within this class.
 * <P/>
 * 
 * <PRE>
 * &lt;complexType name="EffectiveAssetRefType">
 *   &lt;complexContent>
 *     &lt;extension base="&lt;http://www.cablelabs.com/namespaces/metadata/xsd/core/1>AssetRefType">
 *       &lt;attribute name="order" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="startDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="endDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="mon" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="tue" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="wed" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="thu" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="fri" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="sat" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="sun" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="startTime" type="{http://www.w3.org/2001/XMLSchema}time" />
 *       &lt;attribute name="duration" type="{http://www.w3.org/2001/XMLSchema}duration" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </PRE>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EffectiveAssetRefType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
@SuppressWarnings("all")
public class EffectiveAssetRefType
    extends AssetRefType
    implements Equals, HashCode, ToString
{

    /**
     * Uses Long rather than Integer because xs:unsignedInt runs from 0 to 4294967295, past
     * Integer.MAX_VALUE (2147483647). The setter does not check that range.
     */
    @XmlAttribute(name = "order")
    @XmlSchemaType(name = "unsignedInt")
    protected Long order;
    /**
     * Neither setter checks the order of start and end.
     */
    @XmlAttribute(name = "startDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDateTime;
    @XmlAttribute(name = "endDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDateTime;
    /**
     * Boxed so that an absent attribute stays null. The getter maps null to the schema default of
     * true, and a null field is left out when marshalled.
     */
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
    /**
     * Typed as xs:time, so only time-of-day fields are expected, unlike startDateTime.
     */
    @XmlAttribute(name = "startTime")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar startTime;
    @XmlAttribute(name = "duration")
    protected Duration duration;

    /**
     * Gets the value of the order property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getOrder()
    {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setOrder(Long value)
    {
        this.order = value;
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
        // Null means the attribute was absent, so the schema default of true is returned. Through
        // this getter, callers cannot tell an absent attribute from an explicit true.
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
        // Passing null restores the default. The attribute is then omitted on marshal but still
        // reads as true.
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
        // Uses the same null-as-true default as isMon().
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
        // Uses the same null-as-true default as isMon().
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
        // Uses the same null-as-true default as isMon().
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
        // Uses the same null-as-true default as isMon().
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
        // Uses the same null-as-true default as isMon().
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
        // Uses the same null-as-true default as isMon().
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
     * Inherited fields are hashed first, then this class's fields in declaration order. Keep the
     * field list identical to equals(Object, EqualsBuilder).
     */
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        super.hashCode(hashCodeBuilder);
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
            // Reads through the getter, not the field, so an absent flag and an explicit true hash
            // alike. The same applies to the six flags that follow.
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

    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Inherited fields are printed first. Day flags show the resolved value, so an absent
     * attribute prints as true.
     */
    public void toString(ToStringBuilder toStringBuilder)
    {
        super.toString(toStringBuilder);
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
            // The boolean getter result is autoboxed here, so this is never null.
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

    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     * Steps run in this order: type check, identity, inherited fields, then this class's twelve
     * fields, all into one builder.
     */
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        if (!(object instanceof EffectiveAssetRefType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // Inherited fields are compared first in the same builder. A mismatch there makes the
        // whole result unequal.
        super.equals(object, equalsBuilder);
        final EffectiveAssetRefType that = ((EffectiveAssetRefType) object);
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
            // Compared through the getters, so null on one side and true on the other count as
            // equal. This matches the hash.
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

    /**
     * Null and other types return false before any builder is created.
     */
    public boolean equals(Object object)
    {
        if (!(object instanceof EffectiveAssetRefType)) {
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
