/*
 * Holds one language's titles, summaries, credit lists and related text, and JAXB reads and writes
 * the annotated fields directly, so the getters and setters serve application code rather than
 * binding. Single-valued elements are plain fields with getter and setter pairs. Repeated elements
 * are lists with no setter, created on first access and changed in place through their getters.
 * hashCode, equals and toString each come as a builder form that walks the same 23 values and a
 * no-argument form that creates a JAXB builder and passes it to the builder form.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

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
 * propOrder fixes the order in which child elements are written and expected: each Actor list
 * follows ActorDisplay, while RecordingArtist entries come before RecordingArtistDisplay. A new
 * mapped field has to be listed here as well as declared, or JAXB rejects the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalizableTitleType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", propOrder = {
    "titleSortName",
    "titleBrief",
    "titleMedium",
    "titleLong",
    "summaryShort",
    "summaryMedium",
    "summaryLong",
    "actorDisplay",
    "actor",
    "writerDisplay",
    "writer",
    "directorDisplay",
    "director",
    "producerDisplay",
    "producer",
    "studioDisplay",
    "recordingArtist",
    "recordingArtistDisplay",
    "songTitle",
    "episodeName",
    "episodeID",
    "chapter"
})
public class LocalizableTitleType
    implements Equals, HashCode, ToString
{    
	// Optional element: JAXB leaves it null when the input lacks it and omits it on output while
	// it is null.
	@XmlElement(name = "TitleSortName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String titleSortName;
    // required = true marks the element as mandatory in the mapping, but the setter still accepts
    // null and nothing in this class checks it before marshalling.
    @XmlElement(name = "TitleBrief", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required = true)
    protected String titleBrief;
    @XmlElement(name = "TitleMedium", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required = true)
    protected String titleMedium;
    @XmlElement(name = "TitleLong", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required = true)
    protected String titleLong;
    @XmlElement(name = "SummaryShort", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required = true)
    protected String summaryShort;
    @XmlElement(name = "SummaryMedium", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String summaryMedium;
    @XmlElement(name = "SummaryLong", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String summaryLong;
    @XmlElement(name = "ActorDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String actorDisplay;
    // Each PersonType in the list becomes one repeated Actor element, in list order. The list has
    // no setter, so it is filled only through getActor.
    @XmlElement(name = "Actor", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<PersonType> actor;
    @XmlElement(name = "WriterDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String writerDisplay;
    @XmlElement(name = "Writer", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<PersonType> writer;
    @XmlElement(name = "DirectorDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String directorDisplay;
    @XmlElement(name = "Director", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<PersonType> director;
    @XmlElement(name = "ProducerDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String producerDisplay;
    @XmlElement(name = "Producer", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<PersonType> producer;
    @XmlElement(name = "StudioDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String studioDisplay;
    // Plain strings, written as one RecordingArtist element per entry in list order.
    @XmlElement(name = "RecordingArtist", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<String> recordingArtist;
    @XmlElement(name = "RecordingArtistDisplay", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected String recordingArtistDisplay;
    @XmlElement(name = "SongTitle", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<String> songTitle;
    @XmlElement(name = "EpisodeName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected DeprecatedStringType episodeName;
    @XmlElement(name = "EpisodeID", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected DeprecatedStringType episodeID;
    @XmlElement(name = "Chapter", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
    protected List<ChapterType> chapter;
    // Bound as the xml:lang attribute of this element rather than as a child element, so it states
    // the language of the text values held here.
    @XmlAttribute(name = "lang", namespace = "http://www.w3.org/XML/1998/namespace")
    protected String lang;

    public String getTitleSortName() {
        return titleSortName;
    }

    public void setTitleSortName(String value) {
        this.titleSortName = value;
    }

    public String getTitleBrief() {
        return titleBrief;
    }

    public void setTitleBrief(String value) {
        this.titleBrief = value;
    }

    public String getTitleMedium() {
        return titleMedium;
    }

    public void setTitleMedium(String value) {
        this.titleMedium = value;
    }

    public String getTitleLong() {
        return titleLong;
    }

    public void setTitleLong(String value) {
        this.titleLong = value;
    }

    public String getSummaryShort() {
        return summaryShort;
    }

    public void setSummaryShort(String value) {
        this.summaryShort = value;
    }

    public String getSummaryMedium() {
        return summaryMedium;
    }

    public void setSummaryMedium(String value) {
        this.summaryMedium = value;
    }

    public String getSummaryLong() {
        return summaryLong;
    }

    public void setSummaryLong(String value) {
        this.summaryLong = value;
    }

    public String getActorDisplay() {
        return actorDisplay;
    }

    public void setActorDisplay(String value) {
        this.actorDisplay = value;
    }

    // Lazily creates an empty list so callers never receive null. The same live list comes back on
    // every call, so adding to it is how actors are set. Even a read-only call turns a null field
    // into an empty list.
    public List<PersonType> getActor() {
        if (actor == null) {
            actor = new ArrayList<PersonType>();
        }
        return this.actor;
    }

    public String getWriterDisplay() {
        return writerDisplay;
    }

    public void setWriterDisplay(String value) {
        this.writerDisplay = value;
    }

    // Same lazy pattern as getActor: writers are set by adding to the returned live list.
    public List<PersonType> getWriter() {
        if (writer == null) {
            writer = new ArrayList<PersonType>();
        }
        return this.writer;
    }

    public String getDirectorDisplay() {
        return directorDisplay;
    }

    public void setDirectorDisplay(String value) {
        this.directorDisplay = value;
    }

    public List<PersonType> getDirector() {
        if (director == null) {
            director = new ArrayList<PersonType>();
        }
        return this.director;
    }

    public String getProducerDisplay() {
        return producerDisplay;
    }

    public void setProducerDisplay(String value) {
        this.producerDisplay = value;
    }

    public List<PersonType> getProducer() {
        if (producer == null) {
            producer = new ArrayList<PersonType>();
        }
        return this.producer;
    }

    public String getStudioDisplay() {
        return studioDisplay;
    }

    public void setStudioDisplay(String value) {
        this.studioDisplay = value;
    }

    // Lazily created string list; callers add recording artist names to the returned list
    // directly.
    public List<String> getRecordingArtist() {
        if (recordingArtist == null) {
            recordingArtist = new ArrayList<String>();
        }
        return this.recordingArtist;
    }

    public String getRecordingArtistDisplay() {
        return recordingArtistDisplay;
    }

    public void setRecordingArtistDisplay(String value) {
        this.recordingArtistDisplay = value;
    }

    // Same lazy, live-list pattern for song titles.
    public List<String> getSongTitle() {
        if (songTitle == null) {
            songTitle = new ArrayList<String>();
        }
        return this.songTitle;
    }

    public DeprecatedStringType getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(DeprecatedStringType value) {
        this.episodeName = value;
    }

    public DeprecatedStringType getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(DeprecatedStringType value) {
        this.episodeID = value;
    }

    // Lazily created list of ChapterType; each entry is marshalled as one Chapter element in list
    // order.
    public List<ChapterType> getChapter() {
        if (chapter == null) {
            chapter = new ArrayList<ChapterType>();
        }
        return this.chapter;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    // Appends every value in a fixed order, and changing that order changes the hash. Any field
    // added here must also be added to the equals builder form so that equal objects keep hashing
    // alike. The list getters used here create empty lists, so a list that was never touched and
    // an empty one contribute the same.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(getTitleSortName());
        hashCodeBuilder.append(getTitleBrief());
        hashCodeBuilder.append(getTitleMedium());
        hashCodeBuilder.append(getTitleLong());
        hashCodeBuilder.append(getSummaryShort());
        hashCodeBuilder.append(getSummaryMedium());
        hashCodeBuilder.append(getSummaryLong());
        hashCodeBuilder.append(getActorDisplay());
        hashCodeBuilder.append(getActor());
        hashCodeBuilder.append(getWriterDisplay());
        hashCodeBuilder.append(getWriter());
        hashCodeBuilder.append(getDirectorDisplay());
        hashCodeBuilder.append(getDirector());
        hashCodeBuilder.append(getProducerDisplay());
        hashCodeBuilder.append(getProducer());
        hashCodeBuilder.append(getStudioDisplay());
        hashCodeBuilder.append(getRecordingArtist());
        hashCodeBuilder.append(getRecordingArtistDisplay());
        hashCodeBuilder.append(getSongTitle());
        hashCodeBuilder.append(getEpisodeName());
        hashCodeBuilder.append(getEpisodeID());
        hashCodeBuilder.append(getChapter());
        hashCodeBuilder.append(getLang());
    }

    // Creates a JAXB builder and lets the builder form fill it. That method is virtual, so a
    // subclass override of it is what runs here.
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Each block reads one value and appends it under its field name, for all 23 values in
    // declaration order. Reading the list values this way also initialises any null list to an
    // empty one.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            String theTitleSortName;
            theTitleSortName = getTitleSortName();
            toStringBuilder.append("titleSortName", theTitleSortName);
        }
        {
            String theTitleBrief;
            theTitleBrief = getTitleBrief();
            toStringBuilder.append("titleBrief", theTitleBrief);
        }
        {
            String theTitleMedium;
            theTitleMedium = getTitleMedium();
            toStringBuilder.append("titleMedium", theTitleMedium);
        }
        {
            String theTitleLong;
            theTitleLong = getTitleLong();
            toStringBuilder.append("titleLong", theTitleLong);
        }
        {
            String theSummaryShort;
            theSummaryShort = getSummaryShort();
            toStringBuilder.append("summaryShort", theSummaryShort);
        }
        {
            String theSummaryMedium;
            theSummaryMedium = getSummaryMedium();
            toStringBuilder.append("summaryMedium", theSummaryMedium);
        }
        {
            String theSummaryLong;
            theSummaryLong = getSummaryLong();
            toStringBuilder.append("summaryLong", theSummaryLong);
        }
        {
            String theActorDisplay;
            theActorDisplay = getActorDisplay();
            toStringBuilder.append("actorDisplay", theActorDisplay);
        }
        {
            List<PersonType> theActor;
            theActor = getActor();
            toStringBuilder.append("actor", theActor);
        }
        {
            String theWriterDisplay;
            theWriterDisplay = getWriterDisplay();
            toStringBuilder.append("writerDisplay", theWriterDisplay);
        }
        {
            List<PersonType> theWriter;
            theWriter = getWriter();
            toStringBuilder.append("writer", theWriter);
        }
        {
            String theDirectorDisplay;
            theDirectorDisplay = getDirectorDisplay();
            toStringBuilder.append("directorDisplay", theDirectorDisplay);
        }
        {
            List<PersonType> theDirector;
            theDirector = getDirector();
            toStringBuilder.append("director", theDirector);
        }
        {
            String theProducerDisplay;
            theProducerDisplay = getProducerDisplay();
            toStringBuilder.append("producerDisplay", theProducerDisplay);
        }
        {
            List<PersonType> theProducer;
            theProducer = getProducer();
            toStringBuilder.append("producer", theProducer);
        }
        {
            String theStudioDisplay;
            theStudioDisplay = getStudioDisplay();
            toStringBuilder.append("studioDisplay", theStudioDisplay);
        }
        {
            List<String> theRecordingArtist;
            theRecordingArtist = getRecordingArtist();
            toStringBuilder.append("recordingArtist", theRecordingArtist);
        }
        {
            String theRecordingArtistDisplay;
            theRecordingArtistDisplay = getRecordingArtistDisplay();
            toStringBuilder.append("recordingArtistDisplay", theRecordingArtistDisplay);
        }
        {
            List<String> theSongTitle;
            theSongTitle = getSongTitle();
            toStringBuilder.append("songTitle", theSongTitle);
        }
        {
            DeprecatedStringType theEpisodeName;
            theEpisodeName = getEpisodeName();
            toStringBuilder.append("episodeName", theEpisodeName);
        }
        {
            DeprecatedStringType theEpisodeID;
            theEpisodeID = getEpisodeID();
            toStringBuilder.append("episodeID", theEpisodeID);
        }
        {
            List<ChapterType> theChapter;
            theChapter = getChapter();
            toStringBuilder.append("chapter", theChapter);
        }
        {
            String theLang;
            theLang = getLang();
            toStringBuilder.append("lang", theLang);
        }
    }

    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Records the comparison into a caller-supplied builder, so a subclass can call this first and
    // append its own checks afterwards. For the same reference it returns early, leaving the
    // builder's result as it was.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A null or foreign object fails instanceof and marks the builder unequal. instanceof also
        // admits subclasses, so against a subclass instance only the values declared here are
        // compared.
        if (!(object instanceof LocalizableTitleType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final LocalizableTitleType that = ((LocalizableTitleType) object);
        // Values are compared through the getters, so an untouched list compares equal to an empty
        // one on the other side. For example, two objects with titleBrief "A" and no actors are
        // equal whether or not getActor was ever called on either. The comparison also initialises
        // null lists on both objects.
        equalsBuilder.append(getTitleSortName(), that.getTitleSortName());
        equalsBuilder.append(getTitleBrief(), that.getTitleBrief());
        equalsBuilder.append(getTitleMedium(), that.getTitleMedium());
        equalsBuilder.append(getTitleLong(), that.getTitleLong());
        equalsBuilder.append(getSummaryShort(), that.getSummaryShort());
        equalsBuilder.append(getSummaryMedium(), that.getSummaryMedium());
        equalsBuilder.append(getSummaryLong(), that.getSummaryLong());
        equalsBuilder.append(getActorDisplay(), that.getActorDisplay());
        equalsBuilder.append(getActor(), that.getActor());
        equalsBuilder.append(getWriterDisplay(), that.getWriterDisplay());
        equalsBuilder.append(getWriter(), that.getWriter());
        equalsBuilder.append(getDirectorDisplay(), that.getDirectorDisplay());
        equalsBuilder.append(getDirector(), that.getDirector());
        equalsBuilder.append(getProducerDisplay(), that.getProducerDisplay());
        equalsBuilder.append(getProducer(), that.getProducer());
        equalsBuilder.append(getStudioDisplay(), that.getStudioDisplay());
        equalsBuilder.append(getRecordingArtist(), that.getRecordingArtist());
        equalsBuilder.append(getRecordingArtistDisplay(), that.getRecordingArtistDisplay());
        equalsBuilder.append(getSongTitle(), that.getSongTitle());
        equalsBuilder.append(getEpisodeName(), that.getEpisodeName());
        equalsBuilder.append(getEpisodeID(), that.getEpisodeID());
        equalsBuilder.append(getChapter(), that.getChapter());
        equalsBuilder.append(getLang(), that.getLang());
    }

    // Repeats both fast paths before building, so null, foreign types and self-comparison return
    // without creating a builder. Otherwise the result is whatever the builder form accumulated.
    public boolean equals(Object object) {
        if (!(object instanceof LocalizableTitleType)) {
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
