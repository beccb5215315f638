/*
 * Binds a core-namespace element that carries a start instant and an end instant as two required
 * attributes; XmlSeeAlso makes a JAXB context built from this class also know
 * SubscriberViewLimitType. The accessors store the calendars as given, and hashCode, toString and
 * equals each cover both fields in start-then-end order through the getters.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateTimeRangeType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
@XmlSeeAlso({
    SubscriberViewLimitType.class
})
public class DateTimeRangeType implements Equals, HashCode, ToString
{

    // Marked required for the schema, yet null until set or unmarshalled; the setters accept null
    // and do not compare start with end, so an end earlier than the start is kept as given.
    @XmlAttribute(name = "startDateTime", required = true)
    protected XMLGregorianCalendar startDateTime;
    @XmlAttribute(name = "endDateTime", required = true)
    protected XMLGregorianCalendar endDateTime;

    // Returns the stored calendar itself, and XMLGregorianCalendar is mutable, so a caller who
    // changes it changes this range.
    public XMLGregorianCalendar getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(XMLGregorianCalendar value) {
        this.startDateTime = value;
    }

    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    // Start is appended before end, so swapping the two dates of a range generally gives a
    // different hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        XMLGregorianCalendar theStartDateTime;
        theStartDateTime = this.getStartDateTime();
        hashCodeBuilder.append(theStartDateTime);
        XMLGregorianCalendar theEndDateTime;
        theEndDateTime = this.getEndDateTime();
        hashCodeBuilder.append(theEndDateTime);
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        XMLGregorianCalendar theStartDateTime;
        theStartDateTime = this.getStartDateTime();
        toStringBuilder.append("startDateTime", theStartDateTime);
        XMLGregorianCalendar theEndDateTime;
        theEndDateTime = this.getEndDateTime();
        toStringBuilder.append("endDateTime", theEndDateTime);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // instanceof lets an argument of a subclass such as SubscriberViewLimitType pass, and only the
    // start and end pairs are compared here; a wrong type marks the caller's builder unequal, and
    // the same reference leaves it untouched.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof DateTimeRangeType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final DateTimeRangeType that = ((DateTimeRangeType) object);
        XMLGregorianCalendar lhsStartDateTime;
        lhsStartDateTime = this.getStartDateTime();
        XMLGregorianCalendar rhsStartDateTime;
        rhsStartDateTime = that.getStartDateTime();
        equalsBuilder.append(lhsStartDateTime, rhsStartDateTime);
        XMLGregorianCalendar lhsEndDateTime;
        lhsEndDateTime = this.getEndDateTime();
        XMLGregorianCalendar rhsEndDateTime;
        rhsEndDateTime = that.getEndDateTime();
        equalsBuilder.append(lhsEndDateTime, rhsEndDateTime);
    }

    // A null or non-range argument returns false at once and the same reference returns true;
    // otherwise a fresh JAXB builder is fed by the method above.
    public boolean equals(Object object) {
        if (!(object instanceof DateTimeRangeType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
