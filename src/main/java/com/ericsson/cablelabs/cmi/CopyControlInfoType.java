/*
 * Carries seven optional copy-control settings, three flags and four small integers, as child
 * elements of the content namespace, written in the order propOrder gives. Each field is a wrapper
 * type, so null stands for an absent element, and plain getter and setter pairs read and write the
 * fields with no checks. The hashCode, toString and equals methods walk the same seven fields in
 * declaration order, each reading through the getters. A field added here must be added to all
 * three; otherwise objects that equals treats as equal could hash differently, or toString could
 * hide a difference.
 */
package com.ericsson.cablelabs.cmi;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyControlInfoType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
    "isCopyProtection",
    "isCopyProtectionVerbose",
    "analogProtectionSystem",
    "encryptionModeIndicator",
    "constrainedImageTrigger",
    "cgmsa",
    "requiresOutputControl"
})
public class CopyControlInfoType implements Equals, HashCode, ToString
{

    // Null means the element is left out when marshalled, which is distinct from an explicit
    // false.
    @XmlElement(name = "IsCopyProtection", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Boolean isCopyProtection;
    @XmlElement(name = "IsCopyProtectionVerbose", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Boolean isCopyProtectionVerbose;
    // Short holds each numeric setting; the setters take any short value, negatives included, with
    // no range check.
    @XmlElement(name = "AnalogProtectionSystem", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Short analogProtectionSystem;
    @XmlElement(name = "EncryptionModeIndicator", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Short encryptionModeIndicator;
    @XmlElement(name = "ConstrainedImageTrigger", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Short constrainedImageTrigger;
    // Bound to the element CGMS_A; its accessors are getCGMSA and setCGMSA, and toString labels it
    // cgmsa.
    @XmlElement(name = "CGMS_A", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Short cgmsa;
    @XmlElement(name = "RequiresOutputControl", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected Boolean requiresOutputControl;

    // Returns the wrapper as stored, so callers must handle null before unboxing; writing if
    // (x.isIsCopyProtection()) on an unset field throws NullPointerException.
    public Boolean isIsCopyProtection() {
        return isCopyProtection;
    }

    public void setIsCopyProtection(Boolean value) {
        this.isCopyProtection = value;
    }

    public Boolean isIsCopyProtectionVerbose() {
        return isCopyProtectionVerbose;
    }

    public void setIsCopyProtectionVerbose(Boolean value) {
        this.isCopyProtectionVerbose = value;
    }

    public Short getAnalogProtectionSystem() {
        return analogProtectionSystem;
    }

    public void setAnalogProtectionSystem(Short value) {
        this.analogProtectionSystem = value;
    }

    public Short getEncryptionModeIndicator() {
        return encryptionModeIndicator;
    }

    public void setEncryptionModeIndicator(Short value) {
        this.encryptionModeIndicator = value;
    }

    public Short getConstrainedImageTrigger() {
        return constrainedImageTrigger;
    }

    public void setConstrainedImageTrigger(Short value) {
        this.constrainedImageTrigger = value;
    }

    public Short getCGMSA() {
        return cgmsa;
    }

    public void setCGMSA(Short value) {
        this.cgmsa = value;
    }

    // Follows the same null rule as the other flags: unboxing an unset value throws
    // NullPointerException.
    public Boolean isRequiresOutputControl() {
        return requiresOutputControl;
    }

    public void setRequiresOutputControl(Boolean value) {
        this.requiresOutputControl = value;
    }

    // Appends the seven values in declaration order, and the resulting hash depends on that order,
    // so reordering these appends changes every hash value without changing equality.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        Boolean theIsCopyProtection;
        theIsCopyProtection = this.isIsCopyProtection();
        hashCodeBuilder.append(theIsCopyProtection);
        Boolean theIsCopyProtectionVerbose;
        theIsCopyProtectionVerbose = this.isIsCopyProtectionVerbose();
        hashCodeBuilder.append(theIsCopyProtectionVerbose);
        Short theAnalogProtectionSystem;
        theAnalogProtectionSystem = this.getAnalogProtectionSystem();
        hashCodeBuilder.append(theAnalogProtectionSystem);
        Short theEncryptionModeIndicator;
        theEncryptionModeIndicator = this.getEncryptionModeIndicator();
        hashCodeBuilder.append(theEncryptionModeIndicator);
        Short theConstrainedImageTrigger;
        theConstrainedImageTrigger = this.getConstrainedImageTrigger();
        hashCodeBuilder.append(theConstrainedImageTrigger);
        Short theCGMSA;
        theCGMSA = this.getCGMSA();
        hashCodeBuilder.append(theCGMSA);
        Boolean theRequiresOutputControl;
        theRequiresOutputControl = this.isRequiresOutputControl();
        hashCodeBuilder.append(theRequiresOutputControl);
    }

    // Starts a fresh JAXB builder and delegates to the builder-taking form above, so both forms
    // cover exactly the same fields.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Labels each value with its field name and passes null values to the builder as they are.
    public void toString(ToStringBuilder toStringBuilder) {
        Boolean theIsCopyProtection;
        theIsCopyProtection = this.isIsCopyProtection();
        toStringBuilder.append("isCopyProtection", theIsCopyProtection);
        Boolean theIsCopyProtectionVerbose;
        theIsCopyProtectionVerbose = this.isIsCopyProtectionVerbose();
        toStringBuilder.append("isCopyProtectionVerbose", theIsCopyProtectionVerbose);
        Short theAnalogProtectionSystem;
        theAnalogProtectionSystem = this.getAnalogProtectionSystem();
        toStringBuilder.append("analogProtectionSystem", theAnalogProtectionSystem);
        Short theEncryptionModeIndicator;
        theEncryptionModeIndicator = this.getEncryptionModeIndicator();
        toStringBuilder.append("encryptionModeIndicator", theEncryptionModeIndicator);
        Short theConstrainedImageTrigger;
        theConstrainedImageTrigger = this.getConstrainedImageTrigger();
        toStringBuilder.append("constrainedImageTrigger", theConstrainedImageTrigger);
        Short theCGMSA;
        theCGMSA = this.getCGMSA();
        toStringBuilder.append("cgmsa", theCGMSA);
        Boolean theRequiresOutputControl;
        theRequiresOutputControl = this.isRequiresOutputControl();
        toStringBuilder.append("requiresOutputControl", theRequiresOutputControl);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Folds a field-by-field comparison into a caller's builder, which lets an enclosing object
    // compare this one as part of its own fields. A non-matching type marks the builder unequal
    // through appendSuper(false), while the same reference adds nothing and leaves the builder's
    // current result as it was.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof CopyControlInfoType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // The instanceof test above also accepts subclasses, and this method compares only these
        // seven fields whatever the runtime class of either side.
        final CopyControlInfoType that = ((CopyControlInfoType) object);
        Boolean lhsIsCopyProtection;
        lhsIsCopyProtection = this.isIsCopyProtection();
        Boolean rhsIsCopyProtection;
        rhsIsCopyProtection = that.isIsCopyProtection();
        equalsBuilder.append(lhsIsCopyProtection, rhsIsCopyProtection);
        Boolean lhsIsCopyProtectionVerbose;
        lhsIsCopyProtectionVerbose = this.isIsCopyProtectionVerbose();
        Boolean rhsIsCopyProtectionVerbose;
        rhsIsCopyProtectionVerbose = that.isIsCopyProtectionVerbose();
        equalsBuilder.append(lhsIsCopyProtectionVerbose, rhsIsCopyProtectionVerbose);
        Short lhsAnalogProtectionSystem;
        lhsAnalogProtectionSystem = this.getAnalogProtectionSystem();
        Short rhsAnalogProtectionSystem;
        rhsAnalogProtectionSystem = that.getAnalogProtectionSystem();
        equalsBuilder.append(lhsAnalogProtectionSystem, rhsAnalogProtectionSystem);
        Short lhsEncryptionModeIndicator;
        lhsEncryptionModeIndicator = this.getEncryptionModeIndicator();
        Short rhsEncryptionModeIndicator;
        rhsEncryptionModeIndicator = that.getEncryptionModeIndicator();
        equalsBuilder.append(lhsEncryptionModeIndicator, rhsEncryptionModeIndicator);
        Short lhsConstrainedImageTrigger;
        lhsConstrainedImageTrigger = this.getConstrainedImageTrigger();
        Short rhsConstrainedImageTrigger;
        rhsConstrainedImageTrigger = that.getConstrainedImageTrigger();
        equalsBuilder.append(lhsConstrainedImageTrigger, rhsConstrainedImageTrigger);
        Short lhsCGMSA;
        lhsCGMSA = this.getCGMSA();
        Short rhsCGMSA;
        rhsCGMSA = that.getCGMSA();
        equalsBuilder.append(lhsCGMSA, rhsCGMSA);
        Boolean lhsRequiresOutputControl;
        lhsRequiresOutputControl = this.isRequiresOutputControl();
        Boolean rhsRequiresOutputControl;
        rhsRequiresOutputControl = that.isRequiresOutputControl();
        equalsBuilder.append(lhsRequiresOutputControl, rhsRequiresOutputControl);
    }

    // A null argument fails the instanceof test, so equals(null) returns false before any builder
    // is made; the same reference returns true without comparing fields.
    public boolean equals(Object object) {
        if (!(object instanceof CopyControlInfoType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // For two distinct instances the result is the builder's outcome after all seven pairs, so
        // one differing pair is enough to make it false.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
