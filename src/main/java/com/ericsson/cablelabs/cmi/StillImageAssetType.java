/*
 * Binds the StillImageAssetType schema type to Java so that JAXB can read and write a content
 * asset that adds an optional horizontal resolution, vertical resolution and language to the
 * fields inherited from ContentAssetType. The equality, hash and string overloads that take a
 * builder first pass the shared builder to the parent's version. They then append the three local
 * fields in one fixed order. The no-argument hashCode, toString and equals only create a JAXB
 * builder and delegate to those overloads.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * Java class for StillImageAssetType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="StillImageAssetType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}ContentAssetType">
 *       &lt;sequence>
 *         &lt;element name="X_Resolution" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="Y_Resolution" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="Language" type="{http://www.w3.org/2001/XMLSchema}language" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StillImageAssetType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
        "xResolution",
        "yResolution",
        "language"
})
@XmlSeeAlso({
        // Registering these subclasses lets a JAXB context built from this class also bind them,
        // so an element of any of these types can be read and written through a
        // StillImageAssetType reference.
        BoxCoverType.class,
        PosterType.class,
        ThumbnailType.class
})
public class StillImageAssetType extends ContentAssetType implements Equals, HashCode, ToString {

    // Long is used rather than int because unsignedInt reaches 4294967295, which overflows int.
    // The wrapper stays null when the optional element is absent, and a null field is left out on
    // marshalling.
    @XmlElement(name = "X_Resolution", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "unsignedInt")
    protected Long xResolution;
    @XmlElement(name = "Y_Resolution", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "unsignedInt")
    protected Long yResolution;
    // On unmarshalling, the adapter trims the text and collapses internal runs of whitespace to
    // one space, so a value read as "  en " is stored as "en".
    @XmlElement(name = "Language", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String language;

    /**
     * Gets the value of the xResolution property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getXResolution() {
        return xResolution;
    }

    /**
     * Sets the value of the xResolution property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setXResolution(Long value) {
        this.xResolution = value;
    }

    /**
     * Gets the value of the yResolution property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getYResolution() {
        return yResolution;
    }

    /**
     * Sets the value of the yResolution property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setYResolution(Long value) {
        this.yResolution = value;
    }

    /**
     * Gets the value of the language property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Parent fields go into the builder first. Keeping this order, and hashing the same fields
        // that equals compares, keeps equal objects hashing alike.
        super.hashCode(hashCodeBuilder);
        {
            Long theXResolution;
            theXResolution = this.getXResolution();
            // A null resolution still advances the running hash, so an absent element hashes
            // differently from a present one.
            hashCodeBuilder.append(theXResolution);
        }
        {
            Long theYResolution;
            theYResolution = this.getYResolution();
            hashCodeBuilder.append(theYResolution);
        }
        {
            String theLanguage;
            theLanguage = this.getLanguage();
            hashCodeBuilder.append(theLanguage);
        }
    }

    @Override
    public int hashCode() {
        // A fresh builder is made on each call, so the result follows the current field values.
        // Changing a field after the object is stored as a hash key changes its hash.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        // Inherited fields print before these three, so output lists parent fields first and then
        // child fields.
        super.toString(toStringBuilder);
        {
            Long theXResolution;
            theXResolution = this.getXResolution();
            toStringBuilder.append("xResolution", theXResolution);
        }
        {
            Long theYResolution;
            theYResolution = this.getYResolution();
            toStringBuilder.append("yResolution", theYResolution);
        }
        {
            String theLanguage;
            theLanguage = this.getLanguage();
            toStringBuilder.append("language", theLanguage);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // This test runs before the identity check, so a null or unrelated object marks the shared
        // builder unequal instead of returning silently. Subclass instances such as PosterType
        // pass it.
        if (!(object instanceof StillImageAssetType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // This is reached only after both early returns. The parent's comparison writes into the
        // same builder, and once it records a mismatch the builder stays unequal whatever the
        // three local fields hold.
        super.equals(object, equalsBuilder);
        final StillImageAssetType that = ((StillImageAssetType) object);
        {
            Long lhsXResolution;
            lhsXResolution = this.getXResolution();
            Long rhsXResolution;
            rhsXResolution = that.getXResolution();
            // Two null resolutions count as equal, but null against a value does not.
            equalsBuilder.append(lhsXResolution, rhsXResolution);
        }
        {
            Long lhsYResolution;
            lhsYResolution = this.getYResolution();
            Long rhsYResolution;
            rhsYResolution = that.getYResolution();
            equalsBuilder.append(lhsYResolution, rhsYResolution);
        }
        {
            String lhsLanguage;
            lhsLanguage = this.getLanguage();
            String rhsLanguage;
            rhsLanguage = that.getLanguage();
            equalsBuilder.append(lhsLanguage, rhsLanguage);
        }
    }

    @Override
    public boolean equals(Object object) {
        // The type and identity checks are repeated here so these common cases return without
        // allocating a builder.
        if (!(object instanceof StillImageAssetType)) {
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
