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
 * This extends AssetType and adds only the categoryPath list. Every comparison covers the parent's
 * fields first, then the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", propOrder = {
    "categoryPath"
})
public class CategoryType
    extends AssetType
    implements Equals, HashCode, ToString
{

    @XmlElement(name = "CategoryPath", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1")
    protected List<CategoryPathType> categoryPath;

    /**
     * Gets the value of the categoryPath property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the categoryPath property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCategoryPath().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CategoryPathType }
     * 
     * 
     */
    public List<CategoryPathType> getCategoryPath() {
        // The list is created on first access, so callers never get null. An empty list and a list
        // never set compare and hash alike.
        if (categoryPath == null) {
            categoryPath = new ArrayList<CategoryPathType>();
        }
        return this.categoryPath;
    }


    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // The parent's fields go into the same builder before the list. Both parts therefore
        // affect the single hash value.
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(this.getCategoryPath());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        // The parent's fields are written first, so categoryPath appears last in the text.
        super.toString(toStringBuilder);
        final List<CategoryPathType> theCategoryPath;
        theCategoryPath = this.getCategoryPath();
        toStringBuilder.append("categoryPath", theCategoryPath);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof CategoryType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // The parent's comparison feeds the same builder. A difference in AssetType fields makes
        // the result unequal even when the category paths match.
        super.equals(object, equalsBuilder);
        final CategoryType that = ((CategoryType) object);
        // The two lists are compared as whole lists through the getters, so an unset list matches
        // an empty one.
        equalsBuilder.append(this.getCategoryPath(), that.getCategoryPath());
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CategoryType)) {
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
