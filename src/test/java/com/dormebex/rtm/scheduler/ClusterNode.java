package com.dormebex.rtm.scheduler;

import com.dormebex.stubs.isa.IsaBackOffice;
import com.hazelcast.core.EntryEvent;
import com.hazelcast.core.EntryListener;
import com.hazelcast.core.Hazelcast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.TreeMap;

/**
 * A process of {@link HazelcastClusterTest}, run inside the test's network namespace, which the
 * test JVM cannot reach over the network; it talks to it over stdin and stdout.
 * <ul>
 * <li>{@code db <bfsPort>}: the database stand-in and the back office stand-in. Answers with
 * the RM's JDBC properties file, then answers each line {@code update|value|waitFor|setting|rm} and
 * its arguments, tab separated, with one line.</li>
 * <li>{@code rm <port>}: an RM started as main starts it, behind the licence check
 * ({@link RMHarness#startScheduler}). Logs the entries of the shared maps as they change; line
 * {@code map <name>} logs a map.</li>
 * </ul>
 */
public class ClusterNode {

    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        if (args[0].equals("db")) {
            PrintStream answers = System.out;
            System.setOut(System.err);
            RMHarness h = RMHarness.get();
            new IsaBackOffice(Integer.parseInt(args[1]), true).start();
            answers.println(System.getProperty("JDBC_PROPERTY_FILE"));
            for (String line; (line = in.readLine()) != null;) {
                String[] a = line.split("\t", -1);
                Object[] p = Arrays.copyOfRange(a, 2, a.length);
                String answer;
                try {
                    if (a[0].equals("update")) {
                        answer = String.valueOf(h.update(a[1], p));
                    } else if (a[0].equals("value")) {
                        answer = h.value(a[1], p);
                    } else if (a[0].equals("waitFor")) {
                        h.waitFor(a[1], Long.parseLong(a[2]), a[3]);
                        answer = "ok";
                    } else if (a[0].equals("setting")) {
                        h.setting(a[1], a[2]);
                        answer = "ok";
                    } else {
                        h.rm(Long.parseLong(a[1]), Integer.parseInt(a[2]), a[3], Integer.parseInt(a[4]));
                        answer = "ok";
                    }
                } catch (Throwable e) {
                    answer = "error " + e;
                }
                answers.println(String.valueOf(answer).replace('\n', ' '));
            }
            System.exit(0);
        }
        RMHarness.withoutDatabase().startScheduler(Integer.parseInt(args[1]));
        // the RM joins in its thread; a map touched before that would start a node of its own
        while (Hazelcast.getAllHazelcastInstances().isEmpty()) {
            Thread.sleep(100);
        }
        for (String name : new String[] { HazelcastCluster.PROVISIONING_MAP, HazelcastCluster.STARTUP_NEGOTIATION_MAP }) {
            Hazelcast.getMap(name).addEntryListener(new Printer(name), true);
        }
        for (String line; (line = in.readLine()) != null;) {
            String name = line.substring(4);
            System.out.println("MAP " + name + " " + new TreeMap<Object, Object>(Hazelcast.getMap(name)));
        }
        System.exit(0);
    }

    /** Logs each change of a shared map. */
    private static class Printer implements EntryListener<Object, Object> {

        private final String name;

        Printer(String name) {
            this.name = name;
        }

        private void print(String what, EntryEvent<Object, Object> e) {
            System.out.println("MAP " + name + " " + what + " " + e.getKey() + " = " + e.getValue());
        }

        public void entryAdded(EntryEvent<Object, Object> e) {
            print("added", e);
        }

        public void entryUpdated(EntryEvent<Object, Object> e) {
            print("updated", e);
        }

        public void entryRemoved(EntryEvent<Object, Object> e) {
            print("removed", e);
        }

        public void entryEvicted(EntryEvent<Object, Object> e) {
            print("evicted", e);
        }
    }
}
