/*
 * Resolves CORBA objects registered in a CosNaming service under a path of contexts, and creates
 * any missing contexts on the way. getFactoryObject takes a path whose last element is bound with
 * kind "Factory" and whose earlier elements are contexts of kind "Context". It has
 * createNamingContext make sure those contexts exist, then resolves the factory in the deepest
 * one. Both start from the root context given by getNamingContext, which uses the passed context
 * when it is non-null and otherwise resolves "NameService" from the ORB. Failures are logged as
 * fatal and, except NotFound, rethrown wrapped in a plain Exception.
 */
package com.dormebex.common;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public class ORBHelper {

    protected static final Log LOG = LogFactory.getLog(ORBHelper.class);

    /**
     * Get the Factory object of a persistent (mounted) object.
     * 
     * @param strFullPath path for event channel factory
     * @return org.omg.CORBA.Object object
     * @throws Exception 
     * 
     */
    public static org.omg.CORBA.Object getFactoryObject(String[] strFullPath, ORB orb, NamingContext namingContext) throws Exception {
        NamingContext ctx = null;
        org.omg.CORBA.Object obj = null;
        try {
            // A one-element path names a factory bound directly in the root context; for
            // {"Factories", "X"} the context prefix has length 1, so only "Factories" is resolved
            // or created before "X" is looked up in it.
            ctx = strFullPath.length == 1 ? getNamingContext(orb, namingContext)
                    : createNamingContext(strFullPath, strFullPath.length - 1, orb, namingContext);
            NameComponent[] factoryNameComponent = new NameComponent[1];
            factoryNameComponent[0] = new NameComponent(strFullPath[strFullPath.length - 1], "Factory");
            if (ctx == null) {
                throw new Exception("NamingContext is Null");
            }
            // NotFound, InvalidName and CannotProceed reaching the handlers below can only come
            // from this resolve, since the helpers wrap their own errors; NotFound alone is
            // rethrown unchanged, so callers see the naming service's exception itself.
            obj = ctx.resolve(factoryNameComponent);
        } catch (NotFound nfExp) {
            String errorMessage = "In ServantBase getFactoryObject, ***Exception: NotFound***" + nfExp.getMessage();
            LOG.fatal(errorMessage, nfExp);
            throw nfExp;
        } catch (InvalidName ex) {
            String errorMessage = "In ServantBase getFactoryObject, ***Exception: InvalidName***" + ex.getMessage();
            LOG.fatal(errorMessage, ex);
            throw new Exception(errorMessage, ex);
        } catch (CannotProceed ex) {
            String errorMessage = "In ServantBase getFactoryObject, ***Exception: CannotProceed***" + ex.getMessage();
            LOG.fatal(errorMessage, ex);
            throw new Exception(errorMessage, ex);
        } catch (Exception ex) {

            String errorMessage = "In ServantBase getFactoryObject, ***Caught general exception***" + ex.getMessage();
            LOG.fatal(errorMessage, ex);
            throw new Exception(errorMessage, ex);
        }
        return obj;
    }

    /**
     * createNamingContext, first create the contexts
     * 
     * @param strContextFullPath The string array passed in will have the full path of all the context, for example: String[] foo =
     *        {"DEFAULT","RM","RTC_example"}.
     * @param iLen an int value for the array's length
     * @return 
     * @throws Exception 
     */
    public static NamingContext createNamingContext(String[] strContextFullPath, int iLen, ORB orb, NamingContext namingContext) throws Exception {
        org.omg.CORBA.Object Naming_ctx = null;
        int i;
        // bind_new_context on a compound name needs every enclosing context to exist, so each
        // shorter prefix is ensured first; nested calls repeat this for their own prefixes, so
        // iLen 3 runs the method for lengths 3, 1, 2 and 1 again.
        for (i = 1; i < iLen; i++) { // loop to start from the root

            createNamingContext(strContextFullPath, i, orb, namingContext);

        }

        try
        {
            NamingContext ctx = getNamingContext(orb, namingContext);
            try
            {
                // The name holds the first iLen path elements, each of kind "Context", and is
                // resolved from the root as one compound name.
                NameComponent ops_content[] = new NameComponent[iLen];
                for (i = 0; i < iLen; i++) {
                    ops_content[i] = new NameComponent(strContextFullPath[i], "Context");
                }

                try
                {
                    Naming_ctx = ctx.resolve(ops_content);
                }
                catch (NotFound nfExp)
                {
                    // binding new context
                    try
                    {
                        // Binds only the last component, then resolves again to get the new
                        // context's reference.
                        ctx.bind_new_context(ops_content);
                        Naming_ctx = ctx.resolve(ops_content);
                    }
                    catch (Exception exp1)
                    {
                        // An exception thrown here skips the sibling catch below and passes to the
                        // enclosing handlers, so it is logged fatal three times and its message
                        // gains each level's prefix.
                        String errorMessage = "Error binding new context:" + exp1.getMessage();
                        LOG.fatal(errorMessage, exp1);
                        throw new Exception(errorMessage, exp1);
                    }
                } 
                catch (Exception ex)
                {
                    // Handles every other failure of the first resolve, such as CannotProceed or
                    // InvalidName.
                    String errorMessage = "General Exception while trying to resolve NamingContext : " + ex.getMessage();
                    LOG.fatal(errorMessage, ex);
                    throw new Exception(errorMessage, ex);
                }
            }
            catch (Exception ex)
            {
                String errorMessage = "Exception in getNamingContext : " + ex.getMessage();
                LOG.fatal(errorMessage, ex);
                throw new Exception(errorMessage, ex);
            }
        }
        catch (Exception ex)
        {
            String errMsg = "*** Naming Service Exception in createNameContext***" + ex.getMessage();
            LOG.fatal(errMsg, ex);
            throw new Exception(errMsg, ex);
        }
        // With iLen 0 the name is empty. The naming
        // service rejects that with InvalidName, which ends up wrapped here.
        return NamingContextHelper.narrow(Naming_ctx);
    }

    /***************************************************************************
     * getNamingContext, This method will return the ROOT naming context
     * @return ROOT NamingContext
     * @throws Exception 
     **************************************************************************/
    public static NamingContext getNamingContext(ORB orb, NamingContext namingContext) throws Exception  {
        // Assigning the parameter below changes only the local copy, so a caller passing null gets
        // a freshly resolved root context on every call.
        if (namingContext == null) {
            org.omg.CORBA.Object namingObject = null;
            try {
                LOG.debug("resolving initial references");
                // Uses the NameService initial reference the ORB was configured with, such as the
                // -ORBInitRef argument that ORBClientManager supplies.
                namingObject = orb.resolve_initial_references("NameService");
                LOG.debug("resolved initial references");
                if (namingObject == null) {
                    String errorMessage = "The Naming Service Object is null";
                    throw new Exception(errorMessage);
                }

                LOG.debug("Narrowing the name object");
                namingContext = NamingContextHelper.narrow(namingObject);
                LOG.debug("Narrowed the name object");
                if (namingContext == null) {
                    String errorMessage = "The Naming Context Object is null . This object does not implement a NamingContext";
                    LOG.error(errorMessage);
                    throw new Exception(errorMessage);
                }
            } catch (Exception exp) {
                String errorMessage = "In ServantBase getNamingContext, exception while trying to narrow NamingContext : " + exp.getMessage();
                LOG.fatal(errorMessage, exp);
                throw new Exception(errorMessage, exp);
            }
        }
        return namingContext;
    }
}
