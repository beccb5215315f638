/*
 * Holds one chapter marker from the title schema as two required XML attributes, timeCode and
 * heading, bound straight onto string fields. The hashCode, toString and equals methods each come
 * in two forms. One form takes a builder and appends the two fields, always timeCode first and
 * then heading. The other form creates the JAXB builder, passes it through the first form and
 * returns the result. Because the same fields feed the hash and the comparison, two equal objects
 * also get the same hash code.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChapterType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
public class ChapterType
    implements Equals, HashCode, ToString
{

    /**
     * The required flag constrains the XML only. The setters still accept null, and the builders
     * compare and hash null like any other value.
     */
    @XmlAttribute(name = "timeCode", required = true)
    protected String timeCode;
    @XmlAttribute(name = "heading", required = true)
    protected String heading;

    /**
     * Gets the value of the timeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeCode() {
        // The hash, string and equality code read the fields through these getters, so a subclass
        // that overrides a getter changes all three.
        return timeCode;
    }

    /**
     * Sets the value of the timeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeCode(String value) {
        this.timeCode = value;
    }

    /**
     * Gets the value of the heading property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHeading() {
        return heading;
    }

    /**
     * Sets the value of the heading property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHeading(String value) {
        this.heading = value;
    }

    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Reordering these appends changes the hash value, but not which objects count as equal.
        hashCodeBuilder.append(this.getTimeCode());
        hashCodeBuilder.append(this.getHeading());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        final String theTimeCode;
        theTimeCode = this.getTimeCode();
        // The labels are the Java field names, not the XML attribute names.
        toStringBuilder.append("timeCode", theTimeCode);
        final String theHeading;
        theHeading = this.getHeading();
        toStringBuilder.append("heading", theHeading);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     * Any other type makes the builder false at once, and the remaining checks are skipped.
     */
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ChapterType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // Reached only after the instanceof check, so this cast cannot fail.
        final ChapterType that = ((ChapterType) object);
        equalsBuilder.append(this.getTimeCode(), that.getTimeCode());
        equalsBuilder.append(this.getHeading(), that.getHeading());
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ChapterType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The builder starts out equal, so the result becomes false only if the timeCode pair or
        // the heading pair differs.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
