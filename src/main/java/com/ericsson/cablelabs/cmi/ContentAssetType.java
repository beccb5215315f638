/*
 * Carries the source URL, file size and checksum of a content asset on top of the fields inherited
 * from AssetType, binds them to the CableLabs content namespace in that element order, and adds
 * them to hashing, equality and text output. Each builder method calls the AssetType version first
 * and then appends these three fields. Subclasses such as AudioVideoAssetType call into this class
 * the same way, so one hashCode, equals or toString call walks the chain from AssetType downward.
 * All three fields are optional, and a null one is left out of the XML.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 * An asset that stands for a content file: where it comes from, how large it is and its checksum.
 * A CMI recorder fills ContentFileSize and ContentCheckSum once a recording is complete. BitRate
 * is declared by the subclasses (TrickType, AudioVideoAssetType), not here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentAssetType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
    "sourceUrl",
    "contentFileSize",
    "contentCheckSum"
})
@XmlSeeAlso({
    // Registers the subclasses with any JAXB context built from this class, so their elements can
    // be read and written through it.
    StillImageAssetType.class,
    TrickType.class,
    AudioVideoAssetType.class
})
public class ContentAssetType
    extends AssetType
    implements Equals, HashCode, ToString
{

    // Held as a plain String; anyURI only affects the schema, so setting it does no URI parsing or
    // checking.
    @XmlElement(name = "SourceUrl", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "anyURI")
    protected String sourceUrl;
    // A BigInteger, so sizes above Long.MAX_VALUE bytes can still be held; BigInteger equality is
    // by value, so 1048576 read twice compares equal.
    @XmlElement(name = "ContentFileSize", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected BigInteger contentFileSize;
    // Kept exactly as given; equality uses case-sensitive String comparison, so the same digest
    // written in upper and in lower case counts as different.
    @XmlElement(name = "ContentCheckSum", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String contentCheckSum;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String value) {
        this.sourceUrl = value;
    }

    /**
     * Size of the content file in bytes; null until the recorder reports it.
     */
    public BigInteger getContentFileSize() {
        return contentFileSize;
    }

    public void setContentFileSize(BigInteger value) {
        this.contentFileSize = value;
    }

    public String getContentCheckSum() {
        return contentCheckSum;
    }

    public void setContentCheckSum(String value) {
        this.contentCheckSum = value;
    }

    // Parent fields go in first, then these three in the same order in which equals compares them;
    // both methods must cover the same fields.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(this.getSourceUrl());
        hashCodeBuilder.append(this.getContentFileSize());
        hashCodeBuilder.append(this.getContentCheckSum());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        toStringBuilder.append("sourceUrl", this.getSourceUrl());
        toStringBuilder.append("contentFileSize", this.getContentFileSize());
        toStringBuilder.append("contentCheckSum", this.getContentCheckSum());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A null or foreign object fails the instanceof test and marks the builder unequal; the same
    // object returns without appending anything.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ContentAssetType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // AssetType fields are compared before this class's own; once the builder is unequal, the
        // appends below leave it unequal.
        super.equals(object, equalsBuilder);
        final ContentAssetType that = ((ContentAssetType) object);
        equalsBuilder.append(this.getSourceUrl(), that.getSourceUrl());
        equalsBuilder.append(this.getContentFileSize(), that.getContentFileSize());
        equalsBuilder.append(this.getContentCheckSum(), that.getContentCheckSum());
    }

    // Returns early for null, a foreign type or the same object, and only builds a
    // JAXBEqualsBuilder for a real comparison.
    public boolean equals(Object object) {
        if (!(object instanceof ContentAssetType)) {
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
