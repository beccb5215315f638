/*
 * Maps a signaling-namespace element whose data sits entirely in attributes: two unsigned byte
 * counts, a whitespace-collapsed token and a catch-all map for any further attributes. The
 * accessors read and write the fields without checks. hashCode, toString and equals cover only the
 * three named attributes, so the extra attributes never affect equality, hashing or the printed
 * form.
 */
package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTMFDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
public class DTMFDescriptorType implements Equals, HashCode, ToString
{

    /**
     * unsignedByte runs from 0 to 255, past the 127 that a Java byte can hold, so a Short carries
     * it; the setter accepts any short, so values such as 300 or -1 can still be stored.
     */
    @XmlAttribute(name = "preRoll")
    @XmlSchemaType(name = "unsignedByte")
    protected Short preRoll;
    @XmlAttribute(name = "dtmfCount")
    @XmlSchemaType(name = "unsignedByte")
    protected Short dtmfCount;
    /**
     * On unmarshal the adapter trims leading and trailing whitespace and collapses inner runs to a
     * single space, so "  12  3 " is stored as "12 3"; a value passed to the setter is stored
     * unchanged.
     */
    @XmlAttribute(name = "dtmfChars")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String dtmfChars;
    /**
     * JAXB fills this with every attribute not bound to the fields above, keyed by qualified name,
     * and writes those attributes back on marshal; it starts as an empty map rather than null.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public Short getPreRoll() {
        return preRoll;
    }

    public void setPreRoll(Short value) {
        this.preRoll = value;
    }

    public Short getDtmfCount() {
        return dtmfCount;
    }

    public void setDtmfCount(Short value) {
        this.dtmfCount = value;
    }

    public String getDtmfChars() {
        return dtmfChars;
    }

    public void setDtmfChars(String value) {
        this.dtmfChars = value;
    }

    /**
     * Returns the live map, not a copy; with no setter, entries are added or removed through it,
     * and those changes show up in later marshalling.
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    /**
     * Appends the three attributes in declaration order and leaves otherAttributes out, which
     * keeps hashing in step with equals below.
     */
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        Short thePreRoll;
        thePreRoll = this.getPreRoll();
        hashCodeBuilder.append(thePreRoll);
        Short theDtmfCount;
        theDtmfCount = this.getDtmfCount();
        hashCodeBuilder.append(theDtmfCount);
        String theDtmfChars;
        theDtmfChars = this.getDtmfChars();
        hashCodeBuilder.append(theDtmfChars);
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        Short thePreRoll;
        thePreRoll = this.getPreRoll();
        toStringBuilder.append("preRoll", thePreRoll);
        Short theDtmfCount;
        theDtmfCount = this.getDtmfCount();
        toStringBuilder.append("dtmfCount", theDtmfCount);
        String theDtmfChars;
        theDtmfChars = this.getDtmfChars();
        toStringBuilder.append("dtmfChars", theDtmfChars);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     * A non-matching type marks the caller's builder unequal, and the same reference adds nothing.
     * Otherwise the three attribute pairs are compared, so two descriptors that differ only in
     * extra attributes count as equal.
     */
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof DTMFDescriptorType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final DTMFDescriptorType that = ((DTMFDescriptorType) object);
        Short lhsPreRoll;
        lhsPreRoll = this.getPreRoll();
        Short rhsPreRoll;
        rhsPreRoll = that.getPreRoll();
        equalsBuilder.append(lhsPreRoll, rhsPreRoll);
        Short lhsDtmfCount;
        lhsDtmfCount = this.getDtmfCount();
        Short rhsDtmfCount;
        rhsDtmfCount = that.getDtmfCount();
        equalsBuilder.append(lhsDtmfCount, rhsDtmfCount);
        String lhsDtmfChars;
        lhsDtmfChars = this.getDtmfChars();
        String rhsDtmfChars;
        rhsDtmfChars = that.getDtmfChars();
        equalsBuilder.append(lhsDtmfChars, rhsDtmfChars);
    }

    /**
     * equals(null) fails the instanceof test and returns false; for distinct instances the outcome
     * comes from a fresh JAXB builder fed by the method above.
     */
    public boolean equals(Object object) {
        if (!(object instanceof DTMFDescriptorType)) {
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
