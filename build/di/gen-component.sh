#!/bin/sh
# Regenerates src/pending/java/com/prilenia/ui8/di/component/ActivityComponentImpl.java from the
# component interfaces, the module classes of ui8.dagger.modules, the *Factory classes, the
# constructors and the members injectors (static inject/set methods). Run from anywhere; prints the
# types it could not bind and the injected classes that have no members injector.
set -e
d=$(dirname "$0")
python3 "$d/scan.py" >/dev/null
python3 "$d/gen.py" | sed -n '/unresolved types/,$p'
python3 "$d/gen2.py"
python3 "$d/write.py"
