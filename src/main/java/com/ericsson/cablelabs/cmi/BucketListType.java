package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 * Field access means JAXB reads and writes the bucket field directly, not through getBucket. The
 * lazy list creation in the getter therefore does not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BucketListType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "bucket"
})
public class BucketListType
    implements Equals, HashCode, ToString
{

    @XmlElement(name = "Bucket", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected List<BucketType> bucket;

    /**
     * Gets the value of the bucket property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bucket property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBucket().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BucketType }
     * 
     * 
     */
    public List<BucketType> getBucket() {
        // The list is created on first access, so callers never get null. A list absent from the
        // XML and an empty list look the same to every method below and compare equal.
        if (bucket == null) {
            bucket = new ArrayList<BucketType>();
        }
        return this.bucket;
    }

    // This appends the whole list, so the hash changes whenever an element is added, removed or
    // altered through the live list.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getBucket());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        final List<BucketType> theBucket;
        theBucket = this.getBucket();
        toStringBuilder.append("bucket", theBucket);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A foreign or null object marks the shared builder unequal. The identity case returns without
    // touching the builder, so a caller combining several fields keeps its earlier result.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof BucketListType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final BucketListType that = ((BucketListType) object);
        equalsBuilder.append(this.getBucket(), that.getBucket());
    }

    @Override
    public boolean equals(Object object) {
        // Type and identity are checked before any builder is made, so a null argument returns
        // false without further work.
        if (!(object instanceof BucketListType)) {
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
