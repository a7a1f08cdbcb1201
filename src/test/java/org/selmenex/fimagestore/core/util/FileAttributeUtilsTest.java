/*
 * Checks that setDefaultFileAttributes takes ownership and permissions from a role-model directory
 * and applies them to a file, a folder and a symbolic link. The tests need a POSIX file system
 * with a daemon user and group, and must run as root, because they set foreign owners and expect
 * new files to be owned by root.
 */
package org.selmenex.fimagestore.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipal;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileAttributeUtilsTest {

    @TempDir
    Path dir;

    private static PosixFileAttributes attributes(Path path) throws IOException {
        return Files.readAttributes(path, PosixFileAttributes.class);
    }

    @Test
    void setsPermissionsAndGroupOfTheRoleModel() throws IOException {
        Path roleModel = Files.createDirectory(dir.resolve("store"));
        // Gives the role model a group that a new file would not have by default, so copying the
        // group is visible.
        GroupPrincipal daemon = dir.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByGroupName("daemon");
        Files.getFileAttributeView(roleModel, PosixFileAttributeView.class).setGroup(daemon);

        // Both targets start with owner-only permissions so that any widening shows up in the
        // assertions.
        Path file = Files.createFile(dir.resolve("file"), PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
        Path folder = Files.createDirectory(dir.resolve("folder"));
        Files.setPosixFilePermissions(folder, PosixFilePermissions.fromString("rwx------"));

        FileAttributeUtils.setDefaultFileAttributes(roleModel, file);
        FileAttributeUtils.setDefaultFileAttributes(roleModel, folder);

        // Expected result: rw------- becomes rw-rw---- and rwx------ becomes rwxrwx---, so the
        // group gains the owner's bits and others still get nothing.
        assertEquals("rw-rw----", PosixFilePermissions.toString(attributes(file).permissions()));
        assertEquals("rwxrwx---", PosixFilePermissions.toString(attributes(folder).permissions()));
        assertEquals("daemon", attributes(file).group().getName());
        assertEquals("daemon", attributes(folder).group().getName());
    }

    @Test
    void changesTheOwnerOfASymbolicLinkNotItsTarget() throws IOException {
        Path roleModel = Files.createDirectory(dir.resolve("store"));
        UserPrincipal daemon = dir.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName("daemon");
        Files.setOwner(roleModel, daemon);
        Path target = Files.createFile(dir.resolve("target"));
        Path link = Files.createSymbolicLink(dir.resolve("link"), target);

        FileAttributeUtils.setDefaultFileAttributes(roleModel, link);

        // NOFOLLOW_LINKS reads the owner of the link itself, which must now be the role model's
        // owner.
        assertEquals("daemon", Files.readAttributes(link, PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS).owner().getName());
        // Reading through the link follows it, and the target must still be owned by root.
        assertEquals("root", attributes(target).owner().getName());
    }
}
