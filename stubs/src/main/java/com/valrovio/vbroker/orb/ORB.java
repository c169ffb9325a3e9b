// Stand-in for the 001 part's ORB, written for this project on top of JacORB: BOA_init
// and bind. bind finds named objects through a folder of files, one a published object,
// that the vbj.bind.dir setting names (default: vbj-bind in the temporary folder).
package com.valrovio.vbroker.orb;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.BOA;
import org.omg.CORBA.BindOptions;
import org.omg.CORBA.OBJECT_NOT_EXIST;

public class ORB extends stubs.orb.ForwardingORB
{
    private BOA _boa;

    /**
     * The BOA's named objects live in a persistent POA, which needs a server name. It is
     * made unique to this ORB (unless given), since JacORB takes any object whose key holds
     * its own server name for one of its own.
     */
    protected void set_parameters(String[] args, java.util.Properties props)
    {
        java.util.Properties orbProps = new java.util.Properties();
        orbProps.setProperty("jacorb.implname", System.getProperty("jacorb.implname",
            "vbj-" + ProcessHandle.current().pid() + "-" + System.identityHashCode(this)));
        if (props != null)
            orbProps.putAll(props);
        super.set_parameters(args, orbProps);
    }

    public synchronized BOA BOA_init()
    {
        if (_boa == null)
            _boa = new BOA(this);
        return _boa;
    }

    /**
     * Finds a live object that some process readied with this type and, unless null,
     * this name. The host is not used: the folder is shared by this machine's processes.
     */
    public org.omg.CORBA.Object bind(String repId, String name, String host, BindOptions options)
    {
        File[] files = directory().listFiles();
        if (files != null)
        {
            Arrays.sort(files);
            for (File file : files)
            {
                String fileName = URLDecoder.decode(file.getName(), StandardCharsets.UTF_8);
                if (name != null && !fileName.startsWith(name + "@"))
                    continue;
                try
                {
                    List<String> lines = Files.readAllLines(file.toPath());
                    if (lines.size() < 2 || !Arrays.asList(lines.get(0).split(" ")).contains(repId))
                        continue;
                    org.omg.CORBA.Object obj = string_to_object(lines.get(1));
                    if (!obj._non_existent())
                        return obj;
                }
                catch (IOException | org.omg.CORBA.SystemException ex)
                {
                    // an object whose process has gone: look further
                }
            }
        }
        throw new OBJECT_NOT_EXIST("no object " + repId + (name == null ? "" : " named " + name));
    }

    public void publish(String name, String[] ids, String ior)
    {
        File dir = directory();
        dir.mkdirs();
        try
        {
            Files.write(file(name, ids).toPath(),
                Arrays.asList(String.join(" ", ids), ior));
        }
        catch (IOException ex)
        {
            throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
        }
    }

    public void withdraw(String name, String[] ids)
    {
        file(name, ids).delete();
    }

    private static File file(String name, String[] ids)
    {
        return new File(directory(), URLEncoder.encode(name + "@" + ids[0], StandardCharsets.UTF_8));
    }

    private static File directory()
    {
        return new File(System.getProperty("vbj.bind.dir",
            new File(System.getProperty("java.io.tmpdir"), "vbj-bind").getPath()));
    }
}
