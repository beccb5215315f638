/*
 * Holds a list of URI strings bound to repeated ContentRef elements in the content namespace, and
 * JAXB reads and writes the field directly. The getter creates the list lazily, and hashCode,
 * toString and equals all read it through that getter, so each of them leaves an empty list on an
 * instance that had none. The builder-taking variants let an enclosing object fold this list into
 * its own builder, while the no-argument forms start a fresh JAXB builder and delegate to them.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
@XmlType(name = "ContentRefListType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
    "contentRef"
})
public class ContentRefListType implements Equals, HashCode, ToString
{

    @XmlElement(name = "ContentRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "anyURI")
    protected List<String> contentRef;

    // Returns the live list rather than a copy, so adds and removes made by the caller change this
    // object and what is later marshalled.
    public List<String> getContentRef() {
        if (contentRef == null) {
            contentRef = new ArrayList<String>();
        }
        return this.contentRef;
    }

    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        List<String> theContentRef;
        theContentRef = this.getContentRef();
        hashCodeBuilder.append(theContentRef);
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        List<String> theContentRef;
        theContentRef = this.getContentRef();
        toStringBuilder.append("contentRef", theContentRef);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ContentRefListType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final ContentRefListType that = ((ContentRefListType) object);
        // Both sides go through the getter, so an instance never given entries is compared as an
        // empty list, the same as one whose list was emptied.
        equalsBuilder.append(this.getContentRef(), that.getContentRef());
    }

    public boolean equals(Object object) {
        if (!(object instanceof ContentRefListType)) {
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
