package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * The slate container element
 *
 *
 * <p>Java class for AdIdType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AdIdType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="slate" type="{https://www.ad-id.org/api}SlateType"/>
 *         &lt;element name="metadata" type="{https://www.ad-id.org/api}MetadataType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="code" type="{https://www.ad-id.org/api}AdidCodeType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdIdType", namespace = "https://www.ad-id.org/api", propOrder = {
        "slate",
        "metadata"
})
public class AdIdType
        implements Equals, HashCode, ToString
{

    // Both elements are required by the schema, yet the setters accept null and nothing here
    // enforces it. A freshly constructed instance has both null.
    @XmlElement(required = true)
    protected SlateType slate;
    @XmlElement(required = true)
    protected MetadataType metadata;
    // The code is stored and compared as the raw string, with no format check. There is no map for
    // other attributes, so attributes besides code are dropped on unmarshalling.
    @XmlAttribute(name = "code")
    protected String code;

    /**
     * Gets the value of the slate property.
     *
     * @return
     *     possible object is
     *     {@link SlateType }
     *
     */
    public SlateType getSlate() {
        return slate;
    }

    /**
     * Sets the value of the slate property.
     *
     * @param value allowed object is
     *              {@link SlateType }
     *
     */
    public void setSlate(SlateType value) {
        this.slate = value;
    }

    /**
     * Gets the value of the metadata property.
     *
     * @return
     *     possible object is
     *     {@link MetadataType }
     *
     */
    public MetadataType getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     *
     * @param value allowed object is
     *              {@link MetadataType }
     *
     */
    public void setMetadata(MetadataType value) {
        this.metadata = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setCode(String value) {
        this.code = value;
    }

    // hashCode, toString and both equals methods walk slate, metadata and code. Keep all four in
    // step when a property is added, or equal objects may hash differently.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            SlateType theSlate;
            theSlate = this.getSlate();
            hashCodeBuilder.append(theSlate);
        }
        {
            MetadataType theMetadata;
            theMetadata = this.getMetadata();
            hashCodeBuilder.append(theMetadata);
        }
        {
            String theCode;
            theCode = this.getCode();
            hashCodeBuilder.append(theCode);
        }
    }

    @Override
    public int hashCode() {
        // Recomputed from current values on each call. Changing slate, metadata or code after
        // insertion into a hash-based collection makes the entry unreachable.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            SlateType theSlate;
            theSlate = this.getSlate();
            toStringBuilder.append("slate", theSlate);
        }
        {
            MetadataType theMetadata;
            theMetadata = this.getMetadata();
            toStringBuilder.append("metadata", theMetadata);
        }
        {
            String theCode;
            theCode = this.getCode();
            toStringBuilder.append("code", theCode);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A null or foreign object appends false, and the same instance appends nothing. Otherwise
    // slate, metadata and code are compared in that order, with nulls handled by the builder.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AdIdType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final AdIdType that = ((AdIdType) object);
        {
            SlateType lhsSlate;
            lhsSlate = this.getSlate();
            SlateType rhsSlate;
            rhsSlate = that.getSlate();
            equalsBuilder.append(lhsSlate, rhsSlate);
        }
        {
            MetadataType lhsMetadata;
            lhsMetadata = this.getMetadata();
            MetadataType rhsMetadata;
            rhsMetadata = that.getMetadata();
            equalsBuilder.append(lhsMetadata, rhsMetadata);
        }
        {
            String lhsCode;
            lhsCode = this.getCode();
            String rhsCode;
            rhsCode = that.getCode();
            equalsBuilder.append(lhsCode, rhsCode);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Returns early for null, foreign types and self without creating a JAXBEqualsBuilder.
        if (!(object instanceof AdIdType)) {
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
