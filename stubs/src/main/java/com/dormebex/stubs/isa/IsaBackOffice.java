/*
 * Stand-in for the ISA back office the RM provisions recordings on over CORBA: a PackageFactory
 * bound as Factories/PackageFactory and an AssetFactory bound as Factories/AssetFactory in the
 * naming service at the RM row's BFS port on 127.0.0.1 (its own, or a recorder stand-in's).
 * A package reads the ADI file at the URL it is given (and the content files it names that lie
 * beside it, as a pull would) and knows the assets the ADI names.
 */
package com.dormebex.stubs.isa;

import com.twc.isa.AssetModule.AssetFactoryPOA;
import com.twc.isa.AssetModule.AssetPOA;
import com.twc.isa.ContentModule.Content;
import com.twc.isa.PackageModule.ExportStatusStruct;
import com.twc.isa.PackageModule.PackageFactoryPOA;
import com.twc.isa.PackageModule.RTIProvisioningInfo;
import com.twc.isa.PackageModule.TransferException;
import com.twc.isa.PackageModule.XmlProcessingException;
import com.twc.isa.PackageModule._RTIPackagePOA;
import com.twc.isa.PackageModule.aUrl_defHolder;
import com.twc.isa.ServerModule.AdministrativeState;
import com.twc.isa.ServerModule.DuplicateServant;
import com.twc.isa.ServerModule.InvalidName;
import com.twc.isa.ServerModule.NameNotFound;
import com.twc.isa.ServerModule.ServantBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IsaBackOffice extends IsaServer {

    private final String[] pushBaseUrls;

    private final Map<String, PackageServant> packages = new ConcurrentHashMap<String, PackageServant>();

    /** Assets by name, provider::asset. */
    private final Map<String, AssetServant> assets = new ConcurrentHashMap<String, AssetServant>();

    /**
     * @param namingPort the RM row's BFS port
     * @param ownNaming true to run that naming service here, false if a recorder stand-in runs it
     * @param pushBaseUrls one per content store that provisionForPush answers with, e.g. an ftp URL
     *        of a directory; a package's push URL is base/<movie asset id>.mpg
     */
    public IsaBackOffice(int namingPort, boolean ownNaming, String... pushBaseUrls) {
        super(namingPort, ownNaming);
        this.pushBaseUrls = pushBaseUrls;
    }

    @Override
    protected void serve() throws Exception {
        bind("Factories", "PackageFactory", new Packages()._this(orb));
        bind("Factories", "AssetFactory", new Assets()._this(orb));
    }

    public PackageServant findPackage(String name) {
        return packages.get(name);
    }

    public AssetServant findAsset(String name) {
        return assets.get(name.replace("/", "::"));
    }

    public class Packages extends PackageFactoryPOA {

        public ServantBase find(String name) throws NameNotFound {
            PackageServant found = packages.get(name);
            if (found == null) {
                throw new NameNotFound("No package " + name);
            }
            return found._this(orb);
        }

        public ServantBase createServant(String name) throws DuplicateServant, InvalidName {
            if (name == null || name.isEmpty()) {
                throw new InvalidName("A package needs a name");
            }
            PackageServant created = new PackageServant(name);
            if (packages.putIfAbsent(name, created) != null) {
                throw new DuplicateServant("Package " + name + " exists");
            }
            return created._this(orb);
        }
    }

    /**
     * A package, provisioned from its ADI; it is also an RTI package.
     */
    public class PackageServant extends _RTIPackagePOA {

        private final String name;

        private String adiUrl;

        private String adi;

        private final Map<String, byte[]> contents = new ConcurrentHashMap<String, byte[]>();

        private AdministrativeState state;

        private final List<String> assetNames = new ArrayList<String>();

        private final List<ExportStatusStruct> exportStatuses = new ArrayList<ExportStatusStruct>();

        private String providerId;

        private String movieAssetId;

        PackageServant(String name) {
            this.name = name;
        }

        /** Reads and parses the ADI, then (re)registers the assets it names. */
        public synchronized void provision(AdministrativeState newState, String url) throws TransferException, XmlProcessingException {
            byte[] bytes;
            try {
                bytes = read(url, null);
            } catch (java.io.IOException ex) {
                throw new TransferException("Cannot read the ADI at " + url + ": " + ex);
            }
            Document adi;
            try {
                DocumentBuilderFactory parser = DocumentBuilderFactory.newInstance();
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                adi = parser.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(bytes));
            } catch (Exception ex) {
                throw new XmlProcessingException("ADI at " + url + " does not parse: " + ex.getMessage());
            }
            movieAssetId = null;
            List<String> named = new ArrayList<String>();
            NodeList elements = adi.getElementsByTagName("*");
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                String provider = element.hasAttribute("Provider_ID") ? element.getAttribute("Provider_ID") : element.getAttribute("providerID");
                String asset = element.hasAttribute("Asset_ID") ? element.getAttribute("Asset_ID") : element.getAttribute("assetID");
                if (provider.isEmpty() || asset.isEmpty()) {
                    continue;
                }
                if (movieAssetId == null || "movie".equals(element.getAttribute("Asset_Class"))) {
                    providerId = provider;
                    movieAssetId = asset;
                }
                named.add(provider + "::" + asset);
            }
            if (movieAssetId == null) {
                throw new XmlProcessingException("ADI at " + url + " names no asset");
            }
            // the assets the ADI still names stay, with the contents registered with them
            assetNames.removeAll(named);
            removeAssets();
            for (String assetName : named) {
                assets.computeIfAbsent(assetName, n -> new AssetServant(n));
            }
            assetNames.addAll(named);
            contents.clear();
            NodeList files = adi.getElementsByTagName("Content");
            for (int i = 0; i < files.getLength(); i++) {
                String file = ((Element) files.item(i)).getAttribute("Value");
                try {
                    contents.put(file, read(url, file));
                } catch (java.io.IOException ex) {
                    LOG.debug("Content " + file + " is not beside the ADI at " + url);
                }
            }
            this.adi = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            adiUrl = url;
            state = newState;
        }

        public void provisionForPush(AdministrativeState newState, String url, aUrl_defHolder contentStores)
                throws TransferException, XmlProcessingException {
            provision(newState, url);
            RTIProvisioningInfo[] infos = new RTIProvisioningInfo[pushBaseUrls.length];
            for (int i = 0; i < infos.length; i++) {
                infos[i] = new RTIProvisioningInfo(movieAssetId, pushBaseUrls[i] + "/" + movieAssetId.replaceAll("[^\\w.-]", "_") + ".mpg",
                        "CS" + (i + 1), providerId);
            }
            contentStores.value = infos;
        }

        public synchronized void setExportStatus(ExportStatusStruct status) {
            exportStatuses.add(status);
        }

        public synchronized void destroy() {
            removeAssets();
            packages.remove(name);
            deactivate(this);
        }

        private void removeAssets() {
            for (String assetName : assetNames) {
                AssetServant asset = assets.remove(assetName);
                if (asset != null) {
                    deactivate(asset);
                }
            }
            assetNames.clear();
        }

        public synchronized String getAdiUrl() {
            return adiUrl;
        }

        /** The ADI text read at the last provisioning. */
        public synchronized String getAdi() {
            return adi;
        }

        /** The content files named by the ADI that were found beside it, by name. */
        public Map<String, byte[]> getContents() {
            return contents;
        }

        public synchronized AdministrativeState getState() {
            return state;
        }

        public synchronized List<ExportStatusStruct> getExportStatuses() {
            return new ArrayList<ExportStatusStruct>(exportStatuses);
        }
    }

    /** Reads the file at url (a path, file: or ftp:), or the file of that name beside it. */
    private static byte[] read(String url, String beside) throws java.io.IOException {
        boolean path = !url.contains(":/");
        if (beside != null) {
            url = path ? new File(new File(url).getParentFile(), beside).getPath() : new URL(new URL(url), beside).toString();
        }
        try (InputStream in = path ? new FileInputStream(new File(url)) : new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    public class Assets extends AssetFactoryPOA {

        public ServantBase find(String name) throws NameNotFound {
            AssetServant found = findAsset(name);
            if (found == null) {
                throw new NameNotFound("No asset " + name);
            }
            return found._this(orb);
        }
    }

    public class AssetServant extends AssetPOA {

        private final String name;

        private Content[] contents = new Content[0];

        AssetServant(String name) {
            this.name = name;
        }

        public synchronized Content[] aContent() {
            return contents;
        }

        public synchronized void aContent(Content[] newContents) {
            contents = newContents;
        }

        public void destroy() {
            assets.remove(name);
            deactivate(this);
        }
    }
}
