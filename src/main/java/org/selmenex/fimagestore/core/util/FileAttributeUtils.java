package org.selmenex.fimagestore.core.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class FileAttributeUtils {

    private static final Logger logger = LoggerFactory.getLogger(FileAttributeUtils.class);

    /**
     * Private constructor, instantiation is not needed (just uses the static function)
     */
    private FileAttributeUtils() {
    }

    /**
     * Sets the owner and group to be the same as for the roleModel of the storageFolder on POSIX file systems.
     *
     * All permissions will be set to be read and write for owner and group. In case of folder the execute permission is set as well.
     *
     * @param roleModel
     * @param path
     * @throws IOException
     */
    @Deprecated
    public static void setDefaultFileAttributes(Path roleModel, Path path) throws IOException {
        // Add read and write permissions, plus 'executable' if folder
        Set<PosixFilePermission> perms = Files.readAttributes(path, PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS).permissions();
        logger.debug("Permissions are: " + PosixFilePermissions.toString(perms));
        boolean isChanged = false;
        // Set.add returns true only for a newly added permission, and |= keeps isChanged true once
        // any add returns true, so permissions are written only when one was missing.
        isChanged |= perms.add(PosixFilePermission.OWNER_WRITE);
        isChanged |= perms.add(PosixFilePermission.OWNER_READ);
        isChanged |= perms.add(PosixFilePermission.GROUP_WRITE);
        isChanged |= perms.add(PosixFilePermission.GROUP_READ);
        // Directories also get execute bits so they can be entered; unlike the attribute reads,
        // isDirectory follows symbolic links.
        if (path.toFile().isDirectory()) {
            isChanged |= perms.add(PosixFilePermission.OWNER_EXECUTE);
            isChanged |= perms.add(PosixFilePermission.GROUP_EXECUTE);
        }
        if (isChanged) {
            logger.debug("Altering to: " + PosixFilePermissions.toString(perms));
            Files.setPosixFilePermissions(path, perms);
        }

        // Check ownership for group and user
        GroupPrincipal defaultGroup = getGroupOwner(roleModel);
        // Steps run in order: permissions, then group, then owner. An exception at a later step
        // leaves the earlier changes in place.
        UserPrincipal defaultUser = getOwner(roleModel);
        GroupPrincipal group = getGroupOwner(path);
        UserPrincipal user = getOwner(path);
        logger.debug("Ownership is: " + user.getName() + ":" + group.getName());
        // Principals are compared by name, and each is changed only on a mismatch.
        if (!defaultGroup.getName().equals(group.getName())) {
            Files.getFileAttributeView(path, PosixFileAttributeView.class, LinkOption.NOFOLLOW_LINKS).setGroup(defaultGroup);
            logger.debug("Changed group ownership to: " + defaultGroup.getName());
        }
        if (!defaultUser.getName().equals(user.getName())) {
            Files.getFileAttributeView(path, PosixFileAttributeView.class, LinkOption.NOFOLLOW_LINKS).setOwner(defaultUser);
            logger.debug("Changed user ownership to: " + defaultUser.getName());
        }
    }

    /**
     * Does not follow links, so a symbolic link reports its own owner. A non-POSIX file system
     * throws UnsupportedOperationException.
     */
    private static UserPrincipal getOwner(Path path) throws IOException {
        return Files.readAttributes(path, PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS).owner();
    }

    private static GroupPrincipal getGroupOwner(Path path) throws IOException {
        return Files.readAttributes(path, PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS).group();
    }
}
