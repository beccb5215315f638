/*
 * Declares the JAX-RPC service contract that hands out the SOAP port, either at its configured
 * address or at a caller-given URL.
 */
package ZalreTix.Server.TV.Microsoft;

import java.net.URL;

public interface OssBackendLiveToVodWS extends javax.xml.rpc.Service {
    public String getOssBackendLiveToVodWSSoapAddress();

    public OssBackendLiveToVodWSSoap getOssBackendLiveToVodWSSoap() throws javax.xml.rpc.ServiceException;

    public OssBackendLiveToVodWSSoap getOssBackendLiveToVodWSSoap(URL portAddress) throws javax.xml.rpc.ServiceException;
}
