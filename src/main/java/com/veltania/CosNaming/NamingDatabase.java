/*
 * Keeps a naming service's state as an append-only journal of hex-encoded CDR records (Create,
 * Bind, Unbind, Destroy, plus Version and Info headers) and rebuilds the naming contexts from that
 * journal at startup. The constructor either starts a fresh journal or replays the existing one
 * line by line into context servants found through the user or system POA. While replay runs,
 * initializing_ makes the record methods ignore calls. After startup, create, destroy, bind,
 * unbind and info each append records through writeAny. updateJournal, driven by the Compactor
 * started at the end of construction, rewrites the journal as a snapshot of the contexts in ncs_
 * and swaps it in through the .new and .bak files.
 */
package com.veltania.CosNaming;

import com.veltania.CosNaming.Database.Bind;
import com.veltania.CosNaming.Database.BindHelper;
import com.veltania.CosNaming.Database.Create;
import com.veltania.CosNaming.Database.CreateHelper;
import com.veltania.CosNaming.Database.Destroy;
import com.veltania.CosNaming.Database.DestroyHelper;
import com.veltania.CosNaming.Database.Info;
import com.veltania.CosNaming.Database.InfoHelper;
import com.veltania.CosNaming.Database.Unbind;
import com.veltania.CosNaming.Database.UnbindHelper;
import com.veltania.CosNaming.Database.Version;
import com.veltania.CosNaming.Database.VersionHelper;
import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.OB.Assert;
import com.veltania.OB.HexConverter;
import com.veltania.OB.Logger;
import com.veltania.OB.ObjectIdHasher;
import com.veltania.OBCORBA.ORB_impl;
import com.veltania.OBPortableServer.POAManager;
import com.veltania.OBPortableServer.POAManagerHelper;
import com.veltania.OCI.Acceptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TypeCode;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;
import org.omg.IOP.Codec;
import org.omg.IOP.CodecPackage.InvalidTypeForEncoding;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

final class NamingDatabase {


    // Create an entry in the log file by converting the Any
    // into a byte stream.
    //
    private void writeAny(Any entry) {
        // Each record takes one line: the CDR encapsulation of the Any, converted to ASCII by
        // HexConverter, then a newline. The constructor reads it back with readLine and
        // asciiToOctets.
        byte[] bytes = null;
        try {
            bytes = cdrCodec_.encode(entry);
        } catch(InvalidTypeForEncoding ex) {
            // Should never occur
            throw new RuntimeException();
        }

        // os_ is set by openLog or by updateJournal, so a record can only be written once the
        // journal or the .new file is open.
        Assert._OB_assert(os_!=null);

        try {
            byte[] buffer = HexConverter.octetsToAsciiBytes(bytes, bytes.length);
            os_.write(buffer);
            os_.write((byte)'\n');
            // During compaction noflush_ is set, so the many snapshot records are not flushed one
            // by one; closing the stream at the end of updateJournal flushes them.
            if(!noflush_) {
                os_.flush();
            }
        } catch(java.io.IOException ex) {
            // An I/O failure is logged and reported to the caller as PERSIST_STORE.
            logger_.error("Write failed!");
            throw new PERSIST_STORE();
        }
    }

    private void dumpContext(byte[] key, NamingContext c) 
        throws org.omg.CORBA.UserException
    {
        // Lists every binding of the context together with its timestamp and records each one
        // again as a plain bind (rebind false) under the context's key. Replay then restores it
        // through _OB_bindWithTimestamp with its stored timestamp.
        ExtendedBinding[] list = ((OBNamingContext)c).list_extended();

        for(int i=0 ; i<list.length ; i++) {
            bind(key, list[i].binding_name, list[i].bound_obj, 
                 list[i].timestamp, false);
        }
    }

    // Rename the old file to the new file name. Return true if 
    // success and false otherwise.
    // 
    private boolean doRename(String oldName, String newName) {
        // Returns false and logs when File.renameTo fails; each caller decides whether that is
        // fatal.
        File oldFile = new File(oldName);
        File newFile = new File(newName);
        if(!oldFile.renameTo(newFile)) {
            logger_.error("Rename " + oldName + " to " + newName + " failed.");
            return false;
        }

        return true;
    }

    // Check if a file exists
    // 
    private boolean exists(String filename) {
        File f = new File(filename);
        return f.exists();
    }

    // Open the log file for writing
    //
    private void openLog() {
        try {
            // Opened in append mode, so new records go after those already in the journal.
            // updateJournal opens the .new file without append, which starts it empty.
            os_ = new FileOutputStream(logFile_, true);
        } catch(java.io.IOException ex) {
            logger_.error("Cannot open `" + logFile_ + "': " + ex.toString());
            throw new PERSIST_STORE();
        }
    }

    private Servant key_to_servant(byte[] key) {
        // The key is compared byte by byte with the default-charset bytes of "NameService". When
        // every byte matches, i reaches key.length and the user POA is used; otherwise the system
        // POA is used. For example, the key "NameService" resolves through userPOA_.
        int i=0;

        boolean user = false;
        byte[] nsBytes = "NameService".getBytes();
        if(key.length == nsBytes.length) {
            for(i=0 ; i<key.length ; i++) {
                if(key[i]!=nsBytes[i]) {
                    break;
                }
            }
        }

        if (i == key.length) {
            user = true;
        }

        // Replay only refers to keys of contexts created by earlier records, so the object is
        // expected to be active. The POA exceptions become RuntimeException, which the replay
        // handler in the constructor logs together with the record number.
        try {
            if (user)
                return userPOA_.id_to_servant(key);
            else
                return systemPOA_.id_to_servant(key);

        } catch(WrongPolicy ex) {
            // Should never get here
            throw new RuntimeException();
        } catch(ObjectNotActive ex) {
            // Should never get here
            throw new RuntimeException();
        }
    }

    // Constructor
    //
    // logFile --> file to use for this NamingContext
    // 
    // initialParsing --> if this attribute is set to true, the
    // parsing of the database file will not be done.
    // 
    //

    NamingDatabase(POA userPOA,
                   POA systemPOA,
                   ORB  orb,
                   String logFile, Hashtable ncs, 
                   Policy[] policies, boolean noUpdates, 
                   boolean initialParsing, 
                   int compactInteval, int maxBindings, int traceLevel) {
        // Apart from the file names, these arguments are kept so they can be passed to each
        // OBNamingContext_impl that replay builds.
        userPOA_ = userPOA;
        systemPOA_ = systemPOA;
        orb_ = orb;
        ncs_ = ncs;
        timeoutPolicy_ = policies;
        noUpdates_ = noUpdates;
        // initializing_ and update_ start false; only the replay branch below changes them.
        initializing_ = false;
        update_ = false;
        noflush_ = false;
        maxBindings_ = maxBindings;
        traceLevel_ = traceLevel;

        ORB_impl orbImpl = (ORB_impl)orb;
        logger_ = orbImpl.logger();

        // The presence of the ooc.orb.server_name property is taken to mean the server runs under
        // the Implementation Repository. This flag is written into Info records and checked
        // against them on replay.
        if(orbImpl.properties().getProperty("ooc.orb.server_name")!=null) {
            usingIMR_ = true;
        } else {
            usingIMR_ = false;
        }

        // 
        // Initialize the codec
        //
        org.omg.IOP.CodecFactory cf = null;
        try {
            cf = org.omg.IOP.CodecFactoryHelper.
                narrow(orb_.resolve_initial_references("CodecFactory"));
        }
        catch(org.omg.CORBA.ORBPackage.InvalidName ex) {
            // Cannot happen
            throw new RuntimeException();
        }

        // CDR encapsulation with GIOP version 1.2 (major 1, minor 2). The same codec encodes in
        // writeAny and decodes during replay, so journal lines can only be read with this
        // encoding.
        org.omg.IOP.Encoding enc = 
            new org.omg.IOP.Encoding(org.omg.IOP.ENCODING_CDR_ENCAPS.value, (byte)1, (byte)2);

        try {
            cdrCodec_ = cf.create_codec(enc);
        }
        catch(org.omg.IOP.CodecFactoryPackage.UnknownEncoding ex) {
            // Cannot happen
            throw new RuntimeException();
        }

        //
        // Get the host and port for this server
        //
        POAManager manager = POAManagerHelper.narrow(userPOA_.the_POAManager());
        Acceptor[] acceptors = null;
        try {
            acceptors = manager.get_acceptors();
        } catch (AdapterInactive ia) {
            // cannot happen
            throw new RuntimeException();
        } 
            

        // host_ and port_ come from the first acceptor whose info narrows to IIOP acceptor info,
        // using its first host. They are written into Info records and compared with them on
        // replay.
        for(int i=0 ; i<acceptors.length ; i++) {
            com.veltania.OCI.IIOP.AcceptorInfo info = com.veltania.OCI.IIOP.AcceptorInfoHelper.narrow(acceptors[i].get_info());
            if(info != null) {
                host_ = info.hosts()[0];
                port_ = info.port();
                break;
            }
        }
        // Created here but started only at the end of the constructor, after the journal is open.
        compactor_ = new Compactor(orb_, this, compactInteval,traceLevel);

        // The rewrite and backup files sit beside the journal; for example, names.log gives
        // names.log.new and names.log.bak.
        logFile_ = logFile;
        logFileNew_ = logFile_ + ".new";
        logFileBack_ = logFile_ + ".bak";

        // If we should not re-parse we can simply open the log file
        if(initialParsing) {
            // A fresh start refuses an existing journal so stored bindings are not overwritten.
            // With no journal present, it just opens an empty one for appending.
            if(exists(logFile_)) {
                logger_.error("Cannot specify --start option. There is an existing log file: `"
                              + logFile_ + "'.");
                throw new PERSIST_STORE();
            }
            openLog();
        } else {
            // If a compaction stopped after moving the journal to .bak but before moving .new into
            // place, only the backup exists. It is moved back so replay can use it.
            if(!exists(logFile_) && exists(logFileBack_)) {
                logger_.warning("NamingDatabase file is not present: " + logFile_ + 
                                ". Using backup file: " +
                                logFileBack_);
                if(!doRename(logFileBack_, logFile_)) {
                    logger_.warning("Rename of backup file failed.");
                    throw new PERSIST_STORE();
                }
            }
                
            // With neither a journal nor a backup, the server has to be started with the
            // fresh-start option instead.
            if(!exists(logFile_)) {
                logger_.error("NamingDatabase file is not present: `" 
                              + logFile_ + "'. Run with --start option if " + 
                              "running for the first time.");
                throw new PERSIST_STORE();
            }
        
            // If we should parse the log file we first open it for reading
            FileInputStream fs = null;
            InputStreamReader fr = null;
            BufferedReader br = null;

            try {
                fs = new FileInputStream(logFile_);
                fr = new InputStreamReader(fs);
                br = new BufferedReader(fr);
            } catch(java.io.IOException ex) {
                logger_.error("Cannot open store file: " + logFile_);
                throw new PERSIST_STORE();
            }
        
            // While this is set, create, destroy, bind, unbind and info return at once, so actions
            // taken during replay do not append records to the journal being read.
            initializing_ = true;
        
            // Counts records fully processed. On failure it equals the zero-based index of the
            // failing line; for example, a bad third line is reported as record 2.
            int recordCount = 0;
            try {
            try {
                
                for( ; ; ) {
                    String line = null;
                    try {
                        line = br.readLine();
                    }
                    catch(java.io.IOException ex) {
                        logger_.error("Cannot read store file: " + logFile_);
                        throw new PERSIST_STORE();
                    }
                    if(line==null) {
                        break;
                    }
                    // Each line holds one record written by writeAny.
                    byte[] buffer = HexConverter.asciiToOctets(line);

                    Any anyEntry = null;
                    try {
                        anyEntry = cdrCodec_.decode(buffer);
                    } catch(org.omg.IOP.CodecPackage.FormatMismatch ex) {
                        // Never get here
                        throw new RuntimeException();
                    }
                    
                    TypeCode tcVersion = VersionHelper.type();
                    TypeCode tcCreate = CreateHelper.type();
                    TypeCode tcBind = BindHelper.type();
                    TypeCode tcDestroy = DestroyHelper.type();
                    TypeCode tcUnbind = UnbindHelper.type();
                    TypeCode tcInfo = InfoHelper.type();
                    
                    // The record kind is chosen by comparing the Any's TypeCode with each record
                    // type. A Version record is only a marker, and any unknown type stops startup.
                    TypeCode tc = anyEntry.type();
                    if (tc.equal(tcVersion)) {
                        // NOP
                    } else if (tc.equal(tcCreate)) {
                        Create c = CreateHelper.extract(anyEntry);
                        // The servant is not kept in a local variable here; later records reach it
                        // again through key_to_servant using c.key.
                        new OBNamingContext_impl(userPOA_,
                                                 systemPOA_,
                                                 orb_, 
                                                 this, 
                                                 ncs_, 
                                                 c.key,
                                                 timeoutPolicy_,
                                                 noUpdates_,
                                                 maxBindings_,
                                                 traceLevel_);
                        
                    } else if(tc.equal(tcBind)) {
                        Bind bind = BindHelper.extract(anyEntry);
                        OBNamingContext_impl context = (OBNamingContext_impl)key_to_servant(bind.key);
                        // Rebind records replay through rebind or rebind_context. Plain binds go
                        // through _OB_bindWithTimestamp, passing the timestamp stored in the
                        // record.
                        if(bind.type.discriminator() == BindingType.ncontext) {
                            if(bind.rebind) {
                                context.rebind_context(bind.name, 
                                                       bind.type.nc());
                            } else {
                                BindingUnion type = new BindingUnion();
                                type.nc(bind.type.nc());
                                context._OB_bindWithTimestamp(bind.name,
                                                              type,
                                                              bind.timestamp);
                            }
                        } else {
                            if(bind.rebind) {
                                context.rebind(bind.name, bind.type.obj());
                            } else {
                                BindingUnion type = new BindingUnion();
                                type.obj(bind.type.obj());
                                context._OB_bindWithTimestamp(bind.name,
                                                              type,
                                                              bind.timestamp);
                            }
                        }
                    
                    } else if(tc.equal(tcDestroy)) {
                        Destroy d = DestroyHelper.extract(anyEntry);
                        OBNamingContext_impl context = (OBNamingContext_impl)key_to_servant(d.key);
                        context.destroy();
                    
                    } else if(tc.equal(tcUnbind)) {
                        Unbind unbind = UnbindHelper.extract(anyEntry);
                        OBNamingContext_impl context = (OBNamingContext_impl)key_to_servant(unbind.key);
                        context.unbind(unbind.name);
                    
                    } else if(tc.equal(tcInfo)) {
                        // Info records stop a journal from being opened in a different setup. A
                        // journal written under the Implementation Repository needs it now, and
                        // one written without it must not use it. In the second case, host and
                        // port must also match: a journal written on port 5000 fails at startup if
                        // the server now listens on 5001.
                        Info info = InfoHelper.extract(anyEntry);
                        if(info.imr) {
                            if(!usingIMR_) {
                                // We have a IMR entry but we are not using IMR
                                logger_.error("Current database must be used with the Implementation Repository");
                                throw new PERSIST_STORE();
                            }
                        } else {
                            if(usingIMR_) {
                                // We are using IMR but we do not have a IMR entry
                                logger_.error("Current database cannot be used with the Implementation Repository");
                                throw new PERSIST_STORE();
                            } else {
                                if(!host_.equals(info.host) || 
                                   port_ != info.port) {
                                    logger_.error("Wrong host or port: " + 
                                                  host_ + ":" + port_ +
                                                  ". Expected host and port " +
                                                  info.host + ":" + info.port);
                                    throw new PERSIST_STORE();
                                }
                            }
                        }
                    } else {
                        // We have a any of the wrong type
                        logger_.error("Unknown any in database.");
                        throw new PERSIST_STORE();
                        }
                    recordCount++;
                    
                }
            } catch(NotFound ex) {
                // A naming exception while replaying a record means the journal does not fit the
                // contexts rebuilt so far. Each one is logged with its details and turned into
                // PERSIST_STORE.
                String msg = "Restore failed: NotFound: ";
                msg += "Reason: ";
                // Any reason other than missing_node or not_context is logged as not_object.
                if(ex.why == NotFoundReason.missing_node) {
                    msg += "missing_node";
                } else if(ex.why == NotFoundReason.not_context) {
                    msg += "not_context";
                } else {
                    msg += "not_object";
                }
                msg += ". Rest of name: ";
                for(int i=0 ; i<ex.rest_of_name.length ; i++) {
                    msg += "(" + ex.rest_of_name[i].id + "." + ex.rest_of_name[i].kind + ") ";
                }
                
                logger_.error(msg);
                throw new PERSIST_STORE();
            } catch(CannotProceed ex) {
                String msg = "Restore failed: CannotProceed" +
                    ". Rest of name: ";
                for(int i=0 ; i<ex.rest_of_name.length ; i++) {
                    msg += "(" + ex.rest_of_name[i].id + "." + ex.rest_of_name[i].kind + ") ";
                }
                logger_.error(msg);
                throw new PERSIST_STORE();
            } catch(org.omg.CosNaming.NamingContextPackage.InvalidName ex) {
                logger_.error("Restore failed: InvalidName");
                throw new PERSIST_STORE();
            } catch(AlreadyBound ex) {
                logger_.error("Restore failed: AlreadyBound");
                throw new PERSIST_STORE();
            } catch(NotEmpty ex) {
                logger_.error("Restore failed: NotEmpty");
                throw new PERSIST_STORE();
            }
            } catch (RuntimeException ex) {
                // PERSIST_STORE is a SystemException and therefore a RuntimeException. Every
                // replay failure, including those converted above, passes through here to log the
                // record number and close the input before being rethrown.
                logger_.error("Error processing record: " + recordCount);
                try {
                    fs.close();
                } catch(java.io.IOException ex2) {
                    // Do nothing
                }
                throw ex;
            } 

            // Close the log file for reading
            try {
                fs.close();
            } catch(java.io.IOException ex) {
                // Do nothing
            } finally {
                // Cleared in finally so the record methods work again even if closing fails.
                initializing_ = false;
            }

            // After replay the journal is reopened for appending. update_ is set so the first
            // compaction runs even if nothing changes afterwards.
            openLog();
            update_ = true;
        }
        // Compaction starts only now, whichever branch ran.
        compactor_.start();
    }


    protected void finalize() throws Throwable {
        // Stops the compactor before closing the stream it would otherwise write through.
        compactor_.halt();
        try {
            os_.close();
        } catch(java.io.IOException ex) {
            // Do nothing
        }
        super.finalize();
    }

    // Compact the log file
    //
    public synchronized void updateJournal() {
        // Nothing has been appended since the last compaction or the fresh start, so there is
        // nothing to rewrite.
        if(update_ == false) return;

        try {
            os_.close();
            // The current journal is closed but left intact. The snapshot goes to the .new file,
            // which is truncated on open.
            os_ = new FileOutputStream(logFileNew_);
        } catch(java.io.IOException ex) {
            logger_.error("Cannot open `" + logFileNew_ + "': " + ex.toString());
            throw new PERSIST_STORE();
        }

        // 
        // Dump the existing contexts
        //
        noflush_ = true;
        // The snapshot begins with the Version and Info records, as written by info().
        info();
        try {
        try {
            // Locking ncs_ keeps out other code that also locks it while both passes enumerate the
            // table.
            synchronized(ncs_) {
                // Every Create record is written before any Bind, because replay looks up the
                // context of each Bind by its key and that context must already exist. Sizes are
                // written as 0.
                Enumeration ids = ncs_.keys();
                while(ids.hasMoreElements()) {
                    // Do the creates
                    ObjectIdHasher id = (ObjectIdHasher)ids.nextElement();
                    create(id.getObjectId(), 0);
                }

                // The second pass walks keys() and elements() side by side, pairing each id with
                // its context. This relies on both enumerations of the unchanged Hashtable giving
                // the same order.
                ids = ncs_.keys();
                Enumeration contexts = ncs_.elements();
                while(ids.hasMoreElements()) {
                    ObjectIdHasher id = (ObjectIdHasher)ids.nextElement();
                    NamingContext c = (NamingContext)contexts.nextElement();
                    // A context that cannot be listed (a user exception or OBJECT_NOT_EXIST) is
                    // skipped, so the snapshot keeps only its Create record.
                    try {
                        // Dump the bindings of the context
                        dumpContext(id.getObjectId(), c);
                    } catch(org.omg.CORBA.UserException ex) {
                        // Do nothing. This binding is bogus.
                    } catch(org.omg.CORBA.OBJECT_NOT_EXIST ex) {
                        // Do nothing. This binding is bogus.
                    }
                }
            }
        }
        catch(SystemException ex) {
            // A system failure while dumping becomes PERSIST_STORE, which the outer handler
            // catches.
            logger_.error("Compact failed: SystemException");
            ex.printStackTrace();
            throw new PERSIST_STORE();
        } 
        }
        catch(PERSIST_STORE ex) {
            // On failure the partial .new file is closed and the untouched journal is reopened for
            // appending, so recording continues as before.
            noflush_ = false;
            try {
                os_.close();
            } catch(java.io.IOException ex2) {
                // Do nothing.
            }
            openLog();
            throw ex;
        }
        try {
            // Closing flushes the records written while noflush_ was set.
            os_.close();
        } catch(java.io.IOException ex) {
            // Do nothing.
        }

        noflush_ = false;

        // Rename the existing file to the backup file
        doRename(logFile_, logFileBack_);

        // The old journal is moved to .bak first, and then .new becomes the journal. If the
        // process stops between the two renames, the constructor finds only the backup and
        // restores it. Only this second rename decides whether PERSIST_STORE is thrown.
        if(!doRename(logFileNew_, logFile_)) {
            throw new PERSIST_STORE();
        }

        // Delete the backup file
        File backupFile = new File(logFileBack_);
        // Once the snapshot is in place the backup is no longer needed.
        backupFile.delete();

        // The journal now holds exactly the snapshot, so update_ is cleared until the next change.
        openLog();
        update_ = false;

    }

    //
    // These methods record updates to the storage
    //
    public synchronized void create(byte[] key, long size) {
        // Replay rebuilds state without writing records. update_ marks that the journal has grown
        // since the last compaction.
        if (initializing_) return;
        
        Create c = new Create(key, (int) size); 

        Any entry = orb_.create_any();
        CreateHelper.insert(entry, c);
        writeAny(entry);

        // We now have an update file that is not empty
        update_ = true;
    }
    
    public synchronized void destroy(byte[] key) {
        if (initializing_) return;

        Destroy d = new Destroy(key);

        Any entry = orb_.create_any();
        DestroyHelper.insert(entry, d);
        writeAny(entry);

        // We now have an update file that is not empty
        update_ = true;
    }
    
    public synchronized void bind(byte[] key, NameComponent[] name, 
                                  BindingUnion type, long timestamp,
                                  boolean rebind) {
        if (initializing_) return;

        // The timestamp is stored in the record so that replay of a plain bind can restore it.
        Bind b = new Bind(rebind, key, name, type, (int) timestamp);

        Any entry = orb_.create_any();
        BindHelper.insert(entry, b);
        writeAny(entry);

        // We now have an update file that is not empty
        update_ = true;
    }

    public synchronized void unbind(byte[] key, NameComponent[] name) {
        if (initializing_) return;

        Unbind u = new Unbind(key, name);

        Any entry = orb_.create_any();
        UnbindHelper.insert(entry, u);
        writeAny(entry);

        // We now have an update file that is not empty
        update_ = true;
    }

    public synchronized void info(){
        if (initializing_) return;

        // insert version marker
        Any entry = orb_.create_any();
        // The same Any is reused: the Version record is written, then Info replaces its contents
        // and is written as a second record.
        VersionHelper.insert(entry, new Version("4.3.2"));
        writeAny(entry);

        // insert info about the OC name service 
        InfoHelper.insert(entry, new Info(host_, port_, usingIMR_));
        writeAny(entry);

        // We now have an update file that is not empty
        update_ = true;
    }


    //
    // Private data
    //
    private POA userPOA_;
    /**
     * key_to_servant chooses between userPOA_ and systemPOA_ for each key.
     */
    private POA systemPOA_;

    private ORB orb_;
    /**
     * Taken from the first IIOP acceptor; written into and checked against Info records.
     */
    private String host_;
    private short port_;

    private String logFile_;
    private String logFileNew_;
    private String logFileBack_;
    /**
     * Context table, read by updateJournal as ObjectIdHasher keys mapping to NamingContext values,
     * and passed to each context built on replay.
     */
    private Hashtable ncs_;
    /**
     * Append stream on the journal, or on the .new file while updateJournal runs.
     */
    private FileOutputStream os_;
    private Compactor compactor_;

    /**
     * Passed unchanged to each context built during replay.
     */
    Policy[] timeoutPolicy_;
    private boolean noUpdates_;
    /**
     * True only while the constructor replays the journal.
     */
    private boolean initializing_;
    /**
     * True when the journal holds records written since the last compaction.
     */
    private boolean update_;
    private boolean noflush_;
    private boolean usingIMR_;

    /**
     * CDR 1.2 codec shared by writing and replay.
     */
    private Codec cdrCodec_;
    private Logger logger_;
    private int maxBindings_;
    private int traceLevel_;

    }
/*          end class NamingDatabase */
