/*
 * Maps each medium label used in XML to an enum constant. JAXB converts through the XmlEnumValue
 * strings, while application code converts through value and fromValue. Each constant passes its
 * constructor the same literal as its annotation, and the two conversion paths agree only while
 * those strings stay identical.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Constant names play no part in the XML text; only the annotated strings are read and written. A
 * new constant therefore needs the same label both in its annotation and in its constructor
 * argument.
 */
@XmlType(name = "mediumType", namespace = "https://www.ad-id.org/api")
@XmlEnum
public enum MediumType {

    /**
     * Cable TV: ALL,
     */
    @XmlEnumValue("Cable TV: ALL,")
    CABLE_TV_ALL("Cable TV: ALL,"),

    /**
     * Cable TV: Hispanic,
     */
    @XmlEnumValue("Cable TV: Hispanic,")
    CABLE_TV_HISPANIC("Cable TV: Hispanic,"),

    /**
     * Cable TV: Network,
     */
    @XmlEnumValue("Cable TV: Network,")
    CABLE_TV_NETWORK("Cable TV: Network,"),

    /**
     * Cable TV: Spot,
     */
    @XmlEnumValue("Cable TV: Spot,")
    CABLE_TV_SPOT("Cable TV: Spot,"),

    /**
     * Collateral,
     */
    @XmlEnumValue("Collateral,")
    COLLATERAL("Collateral,"),

    /**
     * Digital Cinema Trailer,
     */
    @XmlEnumValue("Digital Cinema Trailer,")
    DIGITAL_CINEMA_TRAILER("Digital Cinema Trailer,"),

    /**
     * Direct Mail,
     */
    @XmlEnumValue("Direct Mail,")
    DIRECT_MAIL("Direct Mail,"),

    /**
     * Direct Response,
     */
    @XmlEnumValue("Direct Response,")
    DIRECT_RESPONSE("Direct Response,"),

    /**
     * Direct Response: Video,
     */
    @XmlEnumValue("Direct Response: Video,")
    DIRECT_RESPONSE_VIDEO("Direct Response: Video,"),

    /**
     * DVD Trailer,
     */
    @XmlEnumValue("DVD Trailer,")
    DVD_TRAILER("DVD Trailer,"),

    /**
     * In Store,
     */
    @XmlEnumValue("In Store,")
    IN_STORE("In Store,"),

    /**
     * In Store Video,
     */
    @XmlEnumValue("In Store Video,")
    IN_STORE_VIDEO("In Store Video,"),

    /**
     * Internet,
     */
    @XmlEnumValue("Internet,")
    INTERNET("Internet,"),

    /**
     * Internet Video,
     */
    @XmlEnumValue("Internet Video,")
    INTERNET_VIDEO("Internet Video,"),

    /**
     * Internet Video On Demand,
     */
    @XmlEnumValue("Internet Video On Demand,")
    INTERNET_VIDEO_ON_DEMAND("Internet Video On Demand,"),

    /**
     * IPTV (Internet Protocol TV),
     */
    @XmlEnumValue("IPTV (Internet Protocol TV),")
    IPTV_INTERNET_PROTOCOL_TV("IPTV (Internet Protocol TV),"),

    /**
     * Mobile,
     */
    @XmlEnumValue("Mobile,")
    MOBILE("Mobile,"),

    /**
     * Not For Air,
     */
    @XmlEnumValue("Not For Air,")
    NOT_FOR_AIR("Not For Air,"),

    /**
     * Not For Air: Video,
     */
    @XmlEnumValue("Not For Air: Video,")
    NOT_FOR_AIR_VIDEO("Not For Air: Video,"),

    /**
     * Off Air Test,
     */
    @XmlEnumValue("Off Air Test,")
    OFF_AIR_TEST("Off Air Test,"),

    /**
     * On Air Test,
     */
    @XmlEnumValue("On Air Test,")
    ON_AIR_TEST("On Air Test,"),

    /**
     * OOH,
     */
    @XmlEnumValue("OOH,")
    OOH("OOH,"),

    /**
     * Other (Describe in Notes),
     */
    @XmlEnumValue("Other (Describe in Notes),")
    OTHER_DESCRIBE_IN_NOTES("Other (Describe in Notes),"),

    /**
     * Other: Video (Describe in Notes),
     */
    @XmlEnumValue("Other: Video (Describe in Notes),")
    OTHER_VIDEO_DESCRIBE_IN_NOTES("Other: Video (Describe in Notes),"),

    /**
     * Print,
     */
    @XmlEnumValue("Print,")
    PRINT("Print,"),

    /**
     * Print: Magazine,
     */
    @XmlEnumValue("Print: Magazine,")
    PRINT_MAGAZINE("Print: Magazine,"),

    /**
     * Print: Newspaper,
     */
    @XmlEnumValue("Print: Newspaper,")
    PRINT_NEWSPAPER("Print: Newspaper,"),

    /**
     * Radio: ALL,
     */
    @XmlEnumValue("Radio: ALL,")
    RADIO_ALL("Radio: ALL,"),

    /**
     * Radio: Announcer Copy,
     */
    @XmlEnumValue("Radio: Announcer Copy,")
    RADIO_ANNOUNCER_COPY("Radio: Announcer Copy,"),

    /**
     * Radio: Billboard,
     */
    @XmlEnumValue("Radio: Billboard,")
    RADIO_BILLBOARD("Radio: Billboard,"),

    /**
     * Radio: Hispanic,
     */
    @XmlEnumValue("Radio: Hispanic,")
    RADIO_HISPANIC("Radio: Hispanic,"),

    /**
     * Radio: Network,
     */
    @XmlEnumValue("Radio: Network,")
    RADIO_NETWORK("Radio: Network,"),

    /**
     * Radio: Spot,
     */
    @XmlEnumValue("Radio: Spot,")
    RADIO_SPOT("Radio: Spot,"),

    /**
     * Radio: Syndication,
     */
    @XmlEnumValue("Radio: Syndication,")
    RADIO_SYNDICATION("Radio: Syndication,"),

    /**
     * Television: ALL,
     */
    @XmlEnumValue("Television: ALL,")
    TELEVISION_ALL("Television: ALL,"),

    /**
     * Television: Billboard,
     */
    @XmlEnumValue("Television: Billboard,")
    TELEVISION_BILLBOARD("Television: Billboard,"),

    /**
     * Television: Billboard Copy,
     */
    @XmlEnumValue("Television: Billboard Copy,")
    TELEVISION_BILLBOARD_COPY("Television: Billboard Copy,"),

    /**
     * Television: Network,
     */
    @XmlEnumValue("Television: Network,")
    TELEVISION_NETWORK("Television: Network,"),

    /**
     * Television: Network Hispanic,
     */
    @XmlEnumValue("Television: Network Hispanic,")
    TELEVISION_NETWORK_HISPANIC("Television: Network Hispanic,"),

    /**
     * Television: On Demand,
     */
    @XmlEnumValue("Television: On Demand,")
    TELEVISION_ON_DEMAND("Television: On Demand,"),

    /**
     * Television: Spot,
     */
    @XmlEnumValue("Television: Spot,")
    TELEVISION_SPOT("Television: Spot,"),

    /**
     * Television: Spot Hispanic,
     */
    @XmlEnumValue("Television: Spot Hispanic,")
    TELEVISION_SPOT_HISPANIC("Television: Spot Hispanic,"),

    /**
     * Television: Syndication,
     */
    @XmlEnumValue("Television: Syndication,")
    TELEVISION_SYNDICATION("Television: Syndication,"),

    /**
     * Test Spot,
     */
    @XmlEnumValue("Test Spot,")
    TEST_SPOT("Test Spot,"),

    /**
     * Test Spot: Video,
     */
    @XmlEnumValue("Test Spot: Video,")
    TEST_SPOT_VIDEO("Test Spot: Video,"),

    /**
     * Theaters,
     */
    @XmlEnumValue("Theaters,")
    THEATERS("Theaters,");
    /**
     * The exact label text for this constant, including all punctuation, as it appears in XML. It
     * is set once by the constructor and never changes.
     */
    private final String value;

    MediumType(String v) {
        value = v;
    }

    /**
     * Returns the XML label rather than the constant name that name() would give; for example,
     * PRINT yields "Print,".
     */
    public String value() {
        return value;
    }

    /**
     * Linear search over values() for an exact, case-sensitive match of the whole label. For
     * example, fromValue("Print,") returns PRINT, while "Print" or "print," matches nothing. A
     * null argument also matches nothing, because equals on each stored value returns false for
     * null.
     */
    public static MediumType fromValue(String v) {
        for (MediumType c: MediumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched input ends in IllegalArgumentException with the given text as its message, so
        // code parsing external data must expect this exception.
        throw new IllegalArgumentException(v);
    }

}
