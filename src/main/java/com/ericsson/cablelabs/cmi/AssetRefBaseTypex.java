package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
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
 * Abstract, so it is bound only through subclasses. Field access means JAXB reads and writes the
 * fields directly and never calls the getters. An unset day flag therefore stays absent in the XML
 * even though its getter reports true.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetRefBaseTypex", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "ext"
})
public abstract class AssetRefBaseTypex
    implements Equals, HashCode, ToString
{

    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ExtType ext;
    // The schema marks this attribute required, but the setter accepts null and nothing here
    // checks it.
    @XmlAttribute(name = "uriId", required = true)
    protected String uriId;
    // The schema type is unsignedInt (0 to 4294967295), which does not fit in an int. Long holds
    // the full range, e.g. 4294967295, which an int would turn negative.
    @XmlAttribute(name = "order")
    @XmlSchemaType(name = "unsignedInt")
    protected Long order;
    @XmlAttribute(name = "startDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDateTime;
    @XmlAttribute(name = "endDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDateTime;
    // The day flags stay null when the attribute is absent. The is* getters turn null into true,
    // so an unset day counts as selected.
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
    // This is a time of day (xs:time), separate from the full startDateTime and endDateTime
    // instants.
    @XmlAttribute(name = "startTime")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar startTime;
    @XmlAttribute(name = "duration")
    protected Duration duration;
    // Holds any attributes not bound to a field above. It is never null, and it is left out of
    // equals, hashCode and toString.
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
     * Gets the value of the uriId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUriId() {
        return uriId;
    }

    /**
     * Sets the value of the uriId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUriId(String value) {
        this.uriId = value;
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
        // Null means the attribute was not given and defaults to true. A primitive boolean is
        // returned, so callers cannot tell "unset" from an explicit true.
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

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the values are the value of the attribute in the XML document.
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Appends the same fields, in the same order, as equals(Object, EqualsBuilder). Keep the two
    // lists in step so equal objects hash equally. Day flags go in as their defaulted values, so
    // null and TRUE hash the same. otherAttributes is not included.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(getExt());
        hashCodeBuilder.append(getUriId());
        hashCodeBuilder.append(getOrder());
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

    // A fresh builder is used on each call, so nothing is cached. Changing any listed field
    // changes the result.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Each block appends one field under its property name. Day flags show the defaulted value, so
    // an absent "mon" prints as true rather than null.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            ExtType theExt;
            theExt = getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String theUriId;
            theUriId = getUriId();
            toStringBuilder.append("uriId", theUriId);
        }
        {
            Long theOrder;
            theOrder = getOrder();
            toStringBuilder.append("order", theOrder);
        }
        {
            XMLGregorianCalendar theStartDateTime;
            theStartDateTime = getStartDateTime();
            toStringBuilder.append("startDateTime", theStartDateTime);
        }
        {
            XMLGregorianCalendar theEndDateTime;
            theEndDateTime = getEndDateTime();
            toStringBuilder.append("endDateTime", theEndDateTime);
        }
        {
            Boolean theMon;
            theMon = isMon();
            toStringBuilder.append("mon", theMon);
        }
        {
            Boolean theTue;
            theTue = isTue();
            toStringBuilder.append("tue", theTue);
        }
        {
            Boolean theWed;
            theWed = isWed();
            toStringBuilder.append("wed", theWed);
        }
        {
            Boolean theThu;
            theThu = isThu();
            toStringBuilder.append("thu", theThu);
        }
        {
            Boolean theFri;
            theFri = isFri();
            toStringBuilder.append("fri", theFri);
        }
        {
            Boolean theSat;
            theSat = isSat();
            toStringBuilder.append("sat", theSat);
        }
        {
            Boolean theSun;
            theSun = isSun();
            toStringBuilder.append("sun", theSun);
        }
        {
            XMLGregorianCalendar theStartTime;
            theStartTime = getStartTime();
            toStringBuilder.append("startTime", theStartTime);
        }
        {
            Duration theDuration;
            theDuration = getDuration();
            toStringBuilder.append("duration", theDuration);
        }
    }

    // Delegates to toString(ToStringBuilder) so subclasses can append to the same builder.
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-instance makes the builder unequal through appendSuper(false), and the method stops
    // there. The identity check comes second and returns without appending, leaving the builder's
    // current result unchanged.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AssetRefBaseTypex)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // Compares the same fields as hashCode(HashCodeBuilder). Day flags are compared after
        // defaulting, so a null flag equals an explicit TRUE. otherAttributes does not take part.
        final AssetRefBaseTypex that = ((AssetRefBaseTypex) object);
        equalsBuilder.append(getExt(), that.getExt());
        equalsBuilder.append(getUriId(), that.getUriId());
        equalsBuilder.append(getOrder(), that.getOrder());
        equalsBuilder.append(getStartDateTime(), that.getStartDateTime());
        equalsBuilder.append(getEndDateTime(), that.getEndDateTime());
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

    // The instanceof check also rejects null before any cast. Only the base type is required, so
    // instances of two different subclasses can be equal on these fields alone.
    public boolean equals(Object object) {
        if (!(object instanceof AssetRefBaseTypex)) {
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
