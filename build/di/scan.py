import os
GEN=os.path.dirname(os.path.abspath(__file__))
ROOTDIR=os.path.abspath(os.path.join(GEN,'..','..'))
OUT=os.environ.get('DI_OUT','/tmp/di-gen'); os.makedirs(OUT,exist_ok=True)
exec(open(GEN+'/index.py').read())
inj={}  # target fqn -> list of (injectorFqn, method, depType)
fac={}  # type fqn -> (factoryFqn, [param types])
for fq,p in list(files.items()):
  if not p.endswith('.java'): continue
  s=open(p,errors='replace').read()
  if ('Injector' in fq.split('.')[-1] or 'Binder' in fq.split('.')[-1] or 'MembersInjector<' in s) and 'public static void' in s:
    pkg,imp,wild=imports(s)
    for mm in re.finditer(r'public static void (\w+)\(\s*(?:@\w+\s+)*(?:final\s+)?([\w.]+)\s+[\w$]+\s*,\s*(?:@\w+\s+)*(?:final\s+)?([\w.<>, ?]+?)\s+[\w$]+\s*\)',s):
      tgt=resolve(mm.group(2),pkg,imp,wild)
      inj.setdefault(tgt,[]).append((fq,mm.group(1),restype(mm.group(3),pkg,imp,wild)))
  m=re.search(r'implements\s+(?:dagger\.internal\.)?Factory<([\w.<>]+)>',s)
  if m:
    pkg,imp,wild=imports(s)
    mm=re.search(r'public static ([\w.<>]+) newInstance\(([^)]*)\)',s)
    if mm:
      t=restype(mm.group(1),pkg,imp,wild)
      ps=[restype(re.sub(r'^final\s+','',x.strip()).rsplit(' ',1)[0],pkg,imp,wild) for x in mm.group(2).split(',') if x.strip()]
      fac[t]=(fq,ps)
json.dump({'inj':inj,'fac':fac},open(OUT+'/scan.json','w'),indent=0)
print(len(inj),len(fac))
