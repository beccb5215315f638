package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * <p>
 * Java class for StreamTimesType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StreamTimesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}StreamTime" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}Ext" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreamTimesType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
   "streamTime",
   "ext"
})
public class StreamTimesType
    implements Equals, HashCode, ToString
{

    // The schema demands at least one StreamTime, but this class does not enforce it. The Java
    // list may be null or empty.
    @XmlElement(name = "StreamTime", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", required = true)
    protected List<StreamTimeType> streamTime;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the streamTime property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the streamTime property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStreamTime().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link StreamTimeType }
     * 
     * 
     */
    public List<StreamTimeType> getStreamTime() {
        // The list is created on first access, so callers always get a live list to add to. A null
        // field and an empty list therefore look the same to every caller.
        if (streamTime == null) {
            streamTime = new ArrayList<StreamTimeType>();
        }
        return this.streamTime;
    }

    /**
     * Gets the value of the ext property.
     * 
     * @return possible object is {@link ExtType }
     * 
     */
    public ExtType getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value allowed object is {@link ExtType }
     * 
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     *  
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     *
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Calling the getter here allocates the list if it was null. Hashing, toString and equals can
    // therefore change the field from null to an empty list. The order of elements in the list
    // affects the hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            List<StreamTimeType> theStreamTime;
            theStreamTime = this.getStreamTime();
            hashCodeBuilder.append(theStreamTime);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            List<StreamTimeType> theStreamTime;
            theStreamTime = this.getStreamTime();
            toStringBuilder.append("streamTime", theStreamTime);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The lists are compared element by element in order, so the same items in a different order
    // make the objects unequal. otherAttributes takes no part in the comparison.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof StreamTimesType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final StreamTimesType that = ((StreamTimesType) object);
        {
            List<StreamTimeType> lhsStreamTime;
            lhsStreamTime = this.getStreamTime();
            List<StreamTimeType> rhsStreamTime;
            rhsStreamTime = that.getStreamTime();
            equalsBuilder.append(lhsStreamTime, rhsStreamTime);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StreamTimesType)) {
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
