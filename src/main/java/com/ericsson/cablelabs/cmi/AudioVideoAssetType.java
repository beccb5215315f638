/*
 * Adds bit rate and play duration to the content-asset data inherited from ContentAssetType, binds
 * them to the BitRate and Duration elements of the CableLabs content namespace, and extends the
 * inherited hash, equality and text output with them. Each builder method first calls the
 * superclass version and then appends its own two fields, so the parent fields are handled first.
 * The no-argument hashCode, equals and toString create a JAXB builder and run this chain.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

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
 * A content asset with audio and video: adds the bit rate (bits per second) and the play
 * duration. Both are optional and left out of the XML while null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AudioVideoAssetType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
    "bitRate",
    "duration"
})
@XmlSeeAlso({
    // Makes a JAXB context built from this class also know these subclasses, so their elements can
    // be read and written through it.
    MovieType.class,
    PreviewType.class,
    BarkerType.class
})
public class AudioVideoAssetType
    extends ContentAssetType
    implements Equals, HashCode, ToString
{

    // Written after the inherited ContentAssetType elements, because JAXB puts base-type content
    // first; a BigInteger has no upper bound, so any schema integer fits.
    @XmlElement(name = "BitRate", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected BigInteger bitRate;
    // An xs:duration value, for example PT1H30M for ninety minutes.
    @XmlElement(name = "Duration", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Duration duration;

    public BigInteger getBitRate() {
        return bitRate;
    }

    public void setBitRate(BigInteger value) {
        this.bitRate = value;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration value) {
        this.duration = value;
    }

    // Must append the same fields as equals(Object, EqualsBuilder); a field hashed here but not
    // compared there would let equal assets get different hash codes.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(this.getBitRate());
        hashCodeBuilder.append(this.getDuration());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        toStringBuilder.append("bitRate", this.getBitRate());
        toStringBuilder.append("duration", this.getDuration());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The instanceof test also rejects null and marks the builder unequal; the identity shortcut
    // returns without appending anything, so the builder's result stays as it was.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AudioVideoAssetType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // Inherited fields are compared first; once the builder is unequal, the later appends
        // leave it unequal.
        super.equals(object, equalsBuilder);
        final AudioVideoAssetType that = ((AudioVideoAssetType) object);
        equalsBuilder.append(this.getBitRate(), that.getBitRate());
        equalsBuilder.append(this.getDuration(), that.getDuration());
    }

    // Type and identity are checked here before any builder is made, so null, a foreign type or
    // the same object returns at once.
    public boolean equals(Object object) {
        if (!(object instanceof AudioVideoAssetType)) {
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
