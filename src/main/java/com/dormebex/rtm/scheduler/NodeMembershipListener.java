package com.dormebex.rtm.scheduler;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.ILock;
import com.hazelcast.core.IMap;
import com.hazelcast.core.MembershipEvent;
import com.hazelcast.core.MembershipListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MemberShip Listener for tracking removal of nodes from the cluster.
 */
public class NodeMembershipListener implements MembershipListener {
	
	private static final Log log = LogFactory
	.getLog(NodeMembershipListener.class);
	
	public void memberAdded(MembershipEvent evt) 
	{
		log.warn("Member added event received. " + evt.getMember().getInetSocketAddress());
	}

	/**
	 * Drops the departed node's RM id from memberRmsMap, then removes every entry with that RM id
	 * from provisioningMap, l2vCaptureMap and startupNegotiationMap. Each map changes only under
	 * the cluster lock of the same name, and only one lock is held at a time.
	 */
	public void memberRemoved(MembershipEvent evt) 
	{
		// get the member that is removed and remove all its recordings
		// from the shared objects
		
		log.warn("Member removed event received. " + evt.getMember().getInetSocketAddress());
		
		Long rmId = null;
		
		ILock memberLock = Hazelcast.getLock("memberRmsMap");
		memberLock.lock();
		try
		{
			IMap<String, Long> memberRmsMap = Hazelcast.getMap("memberRmsMap");
			// Keyed by the member's socket address string. A node with no entry yields null, and
			// nothing else is cleaned.
			rmId = memberRmsMap.remove(
					evt.getMember().getInetSocketAddress().toString());
		}
		finally
		{
			memberLock.unlock();
		}
		
		// if the record does not exist, or has rm id as 0, there is nothing to clean up
		if(rmId == null || rmId.longValue() == 0L)
			return;
		
		// at this point we know that a node has been removed now remove its 
		// recordings from the shared object
		
		ILock recLock = Hazelcast.getLock("provisioningMap");
		recLock.lock();
		try
		{
			IMap<String, SharedRecording> recs = Hazelcast.getMap("provisioningMap");
			// Keys are gathered first and removed after the iteration, so the map never changes
			// while its key set is being walked.
			Set<String> assetsToDelete = new HashSet<String>();
			Iterator<String> recsItr = recs.keySet().iterator();
			while(recsItr.hasNext())
			{
				String assetId = recsItr.next();
				SharedRecording rec = recs.get(assetId);
				if(rec.getRmId() == rmId.longValue())
				{
					assetsToDelete.add(assetId);
				}
			}
			
			for(String ast : assetsToDelete)
			{
				recs.remove(ast);
			}
		}
		finally
		{
			recLock.unlock();
		}
		
		// similarly do for all other shared objects
		
		ILock l2vRecLock = Hazelcast.getLock("l2vCaptureMap");
		l2vRecLock.lock();
		try
		{
			IMap<String, SharedRecording> l2vRecs = Hazelcast.getMap("l2vCaptureMap");
			Set<String> l2vAssetsToDelete = new HashSet<String>();
			Iterator<String> l2vRecsItr = l2vRecs.keySet().iterator();
			while(l2vRecsItr.hasNext())
			{
				String assetId = l2vRecsItr.next();
				SharedRecording rec = l2vRecs.get(assetId);
				if(rec.getRmId() == rmId.longValue())
				{
					l2vAssetsToDelete.add(assetId);
				}
			}
			
			for(String ast : l2vAssetsToDelete)
			{
				l2vRecs.remove(ast);
			}
		}
		finally
		{
			l2vRecLock.unlock();
		}
		
		ILock stNegLock = Hazelcast.getLock("startupNegotiationMap");
		stNegLock.lock();
		try
		{
			IMap<String, SharedRecording> stNegs = Hazelcast.getMap("startupNegotiationMap");
			Set<String> asToDelete = new HashSet<String>();
			Iterator<String> stNegsItr = stNegs.keySet().iterator();
			while(stNegsItr.hasNext())
			{
				String aId = stNegsItr.next();
				SharedRecording r = stNegs.get(aId);
				if(r.getRmId() == rmId.longValue())
				{
					asToDelete.add(aId);
				}
			}
			
			for(String as : asToDelete)
			{
				stNegs.remove(as);
			}
		}
		finally
		{
			stNegLock.unlock();
		}
	}

}
