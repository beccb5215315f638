/*
 * Maps an offer asset that groups one required title reference with any number of media
 * references, extending the parent asset type's XML binding. Hashing, string form and equality
 * first pass the builder to the parent's method and then add this class's two fields, so parent
 * fields come first in the builder. The public hashCode, toString and equals wrappers each create
 * a JAXB builder and call the method that fills it. The media list is created on first read
 * through its getter, and all three comparison methods read it that way.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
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
@XmlType(name = "ContentGroupType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", propOrder = {
    "titleRef",
    "movieRefOrPreviewRefOrPosterRef"
})
public class ContentGroupType
    extends AssetType
    implements Equals, HashCode, ToString
{

    // Required by the schema but may be null here until set; the builders accept null.
    @XmlElement(name = "TitleRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", required = true)
    protected AssetRefType titleRef;
    // Seven element names share one list, and each entry is wrapped in a JAXBElement so that on
    // marshalling every value is written under the name it was read or added with. Entries keep
    // their list order rather than being grouped by name.
    @XmlElementRefs({
        @XmlElementRef(name = "BoxCoverRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "ThumbnailRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "ContentRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "BarkerRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "PreviewRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "MovieRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class),
        @XmlElementRef(name = "PosterRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends AssetRefBaseType>> movieRefOrPreviewRefOrPosterRef;

    /**
     * Gets the value of the titleRef property.
     * 
     * @return
     *     possible object is
     *     {@link AssetRefType }
     *     
     */
    public AssetRefType getTitleRef() {
        return titleRef;
    }

    /**
     * Sets the value of the titleRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetRefType }
     *     
     */
    public void setTitleRef(AssetRefType value) {
        this.titleRef = value;
    }

    /**
     * Gets the value of the movieRefOrPreviewRefOrPosterRef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the movieRefOrPreviewRefOrPosterRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMovieRefOrPreviewRefOrPosterRef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link AssetRefBaseType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends AssetRefBaseType>> getMovieRefOrPreviewRefOrPosterRef() {
        // Lazy creation means callers of this getter never see null; the first call on an object
        // with no list stores a new empty one and returns it.
        if (movieRefOrPreviewRefOrPosterRef == null) {
            movieRefOrPreviewRefOrPosterRef = new ArrayList<JAXBElement<? extends AssetRefBaseType>>();
        }
        return this.movieRefOrPreviewRefOrPosterRef;
    }

    // Parent fields are hashed first, then titleRef, then the list; the list is read through its
    // getter, so hashing an object that has no list stores an empty one as a side effect.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        {
            AssetRefType theTitleRef;
            theTitleRef = this.getTitleRef();
            hashCodeBuilder.append(theTitleRef);
        }
        {
            List<JAXBElement<? extends AssetRefBaseType>> theMovieRefOrPreviewRefOrPosterRef;
            theMovieRefOrPreviewRefOrPosterRef = this.getMovieRefOrPreviewRefOrPosterRef();
            hashCodeBuilder.append(theMovieRefOrPreviewRefOrPosterRef);
        }
    }

    // The hash is recomputed on each call, so changing titleRef or the list after putting the
    // object in a hash-based collection changes its hash.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Parent output comes first; the list is shown even when it was never set, as the empty list
    // the getter creates.
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        {
            AssetRefType theTitleRef;
            theTitleRef = this.getTitleRef();
            toStringBuilder.append("titleRef", theTitleRef);
        }
        {
            List<JAXBElement<? extends AssetRefBaseType>> theMovieRefOrPreviewRefOrPosterRef;
            theMovieRefOrPreviewRefOrPosterRef = this.getMovieRefOrPreviewRefOrPosterRef();
            toStringBuilder.append("movieRefOrPreviewRefOrPosterRef", theMovieRefOrPreviewRefOrPosterRef);
        }
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The type and identity checks run before the parent comparison, so a foreign type marks the
    // builder unequal without consulting the parent. Both lists come through the getter, so an
    // object whose list was never created equals one holding an empty list. Example: two objects
    // with equal parent fields and titleRef, one fresh and one after
    // getMovieRefOrPreviewRefOrPosterRef().clear(), compare equal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ContentGroupType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        super.equals(object, equalsBuilder);
        final ContentGroupType that = ((ContentGroupType) object);
        {
            AssetRefType lhsTitleRef;
            lhsTitleRef = this.getTitleRef();
            AssetRefType rhsTitleRef;
            rhsTitleRef = that.getTitleRef();
            equalsBuilder.append(lhsTitleRef, rhsTitleRef);
        }
        {
            List<JAXBElement<? extends AssetRefBaseType>> lhsMovieRefOrPreviewRefOrPosterRef;
            lhsMovieRefOrPreviewRefOrPosterRef = this.getMovieRefOrPreviewRefOrPosterRef();
            List<JAXBElement<? extends AssetRefBaseType>> rhsMovieRefOrPreviewRefOrPosterRef;
            rhsMovieRefOrPreviewRefOrPosterRef = that.getMovieRefOrPreviewRefOrPosterRef();
            equalsBuilder.append(lhsMovieRefOrPreviewRefOrPosterRef, rhsMovieRefOrPreviewRefOrPosterRef);
        }
    }

    // The builder starts equal; any parent or field mismatch appended by equals(Object,
    // EqualsBuilder) makes isEquals return false.
    public boolean equals(Object object) {
        if (!(object instanceof ContentGroupType)) {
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
