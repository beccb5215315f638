package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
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
 * Base type for a reference to an asset or publication
 * 
 * <p>Java class for AssetRefBaseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssetRefBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Ext" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="uriId" use="required" type="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}non_empty_string" />
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetRefBaseType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "ext"
})
@XmlSeeAlso({
    // The class is abstract, so JAXB cannot create it directly. Listing AssetRefType here
    // registers a concrete subtype with the context.
    AssetRefType.class
})
public abstract class AssetRefBaseType
    implements Equals, HashCode, ToString
{

    // Ext is optional, and null means the element is absent. Two refs that both lack it match on
    // this field.
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ExtType ext;
    // The schema requires uriId, but the setter does not reject null.
    @XmlAttribute(name = "uriId", required = true)
    protected String uriId;
    // Collects every attribute on the element other than uriId, keyed by qualified name, and
    // writes them back out on marshal. It starts as an empty map.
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
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the map itself rather than a copy, so entries added or removed here appear on
        // the next marshal. There is no setter.
        return otherAttributes;
    }

    // Hashes only ext and uriId. otherAttributes is left out, so refs that differ only in extra
    // attributes hash the same. This matches equals, which also ignores them.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            String theUriId;
            theUriId = this.getUriId();
            hashCodeBuilder.append(theUriId);
        }
    }

    /**
     * Computes a hash code from the properties of this object.
     * 
     * @return A reasonably unique integer hashCode code.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // otherAttributes is not written, so two refs with different extra attributes can print
    // identically.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String theUriId;
            theUriId = this.getUriId();
            toStringBuilder.append("uriId", theUriId);
        }
    }

    /**
     * Create a String representation of this object. The result does not have to be guaranteed unique, but should be reasonably unique.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Compares only ext and uriId, and ignores otherAttributes.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof AssetRefBaseType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final AssetRefBaseType that = ((AssetRefBaseType) object);
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            String lhsUriId;
            lhsUriId = this.getUriId();
            String rhsUriId;
            rhsUriId = that.getUriId();
            equalsBuilder.append(lhsUriId, rhsUriId);
        }
    }

    /**
     * Compares the properties of this object with those of another instance of this type or a subtype.
     */
    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any object that is not an AssetRefBaseType.
        if (!(object instanceof AssetRefBaseType)) {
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
